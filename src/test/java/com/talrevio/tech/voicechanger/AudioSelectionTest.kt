/*
 * Covers the audio selection screen: the storage permission check, the list built from a scan of
 * shared storage, and the length limit on tapping a row. The files are real WAV tones written by
 * audioFile. Their durations come from metadata planted in Robolectric's metadata retriever
 * shadow, so a two second file can be reported as eight.
 */
package com.talrevio.tech.voicechanger

import android.Manifest
import android.content.DialogInterface
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.presentation.fragments.PremiumBottomSheet
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioSelectionTest {
    /** The host's media metadata: the file lasts the given time. */
    private fun lasts(file: File, millis: Long) {
        // Metadata is registered for both the path and the file Uri, since the shadow matches on
        // the exact data source, so a lookup by either form finds it.
        for (source in listOf(DataSource.toDataSource(file.path),
            DataSource.toDataSource(application, Uri.fromFile(file)))) {
            ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "$millis")
        }
    }

    private fun AppDriver.openSelection(): RecyclerView {
        grant(Manifest.permission.READ_MEDIA_AUDIO)
        tap(R.id.selectAudio)
        assertEquals(R.id.audioSelectionFragment, destination())
        val list = view<RecyclerView>(R.id.recyclerView)
        waitFor { list.adapter != null }
        return list
    }

    @Test
    fun storagePermissionIsCheckedBeforeTheList() {
        val app = launchToMainScreen()
        // Without the permission, saved audios must leave the screen in place and show no ad, seen
        // as an unchanged ad counter.
        val ads = App.adCounter
        app.tap(R.id.savedAudios)
        assertEquals(R.id.mainScreenFragment, app.destination())
        assertEquals(ads, App.adCounter)
        ShadowDialog.getLatestDialog().dismiss()
        app.tap(R.id.selectAudio)
        assertEquals(R.id.mainScreenFragment, app.destination())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.advance(100)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)
    }

    @Test
    fun listsTheDevicesAudioAndOpensAShortOneInTheVoicesScreen() {
        val short = audioFile("short.wav", 2)
        lasts(short, 8_000)
        // The text file is not audio and the WAV under Android/ is in a folder the scan skips, so
        // only short.wav is listed.
        File(short.parentFile, "notes.txt").writeText("not audio")
        audioFile("private.wav", 1, File(short.parentFile, "Android/data/some.app/files"))
        val app = launchToMainScreen()
        val list = app.openSelection()
        assertEquals(1, list.adapter!!.itemCount)
        val row = app.row(R.id.recyclerView, 0)
        assertEquals("short.wav", row.findViewById<TextView>(R.id.fileName).text.toString())
        // A 2 second, 8 kHz, 16-bit mono tone is 44 header bytes plus 32000 data bytes, 32044 in
        // all, shown as 0.03 Mb.
        assertEquals("0.03 Mb", row.findViewById<TextView>(R.id.size).text.toString())
        // The duration shown comes from the planted 8000 ms, not from the two seconds of samples.
        assertEquals("00:08", row.findViewById<TextView>(R.id.duration).text.toString())

        app.tapRow(R.id.recyclerView, 0)
        assertEquals(R.id.voicesFragment, app.destination())
    }

    @Test
    fun aFileThatCannotBeOpenedIsTakenAsShort() {
        val broken = audioFile("broken.wav", 1)
        // Only the path form gets the exception, and the test expects a file whose duration cannot
        // be read to pass as under the limit.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(broken.path), IllegalArgumentException("cannot open"))
        val app = launchToMainScreen()
        app.openSelection()
        app.tapRow(R.id.recyclerView, 0)
        assertEquals(R.id.voicesFragment, app.destination())
    }

    @Test
    fun aLongFileAsksToWatchAnAdOrBuy() {
        val long = audioFile("long.wav", 1)
        lasts(long, 61_000)
        val app = launchToMainScreen()
        app.openSelection()
        app.tapRow(R.id.recyclerView, 0)
        // 61 seconds is over one minute, so the tap stays on the list and shows a dialog instead.
        assertEquals(R.id.audioSelectionFragment, app.destination())

        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.watchAdAndContinue).performClick()
        app.advance(100)
        // With no rewarded ad loaded, the choice only shows a toast and does not move on.
        assertEquals(application.getString(R.string.reward_ad_not), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.audioSelectionFragment, app.destination())

        app.tapRow(R.id.recyclerView, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buyPremium).performClick()
        app.advance(100)
        assertEquals("Audio is greater than 1 minute", ShadowToast.getTextOfLatestToast())
        assertTrue(app.activity.supportFragmentManager.fragments.any { it is PremiumBottomSheet })
    }
}
