/*
 * Robolectric tests of saving an effect and of the saved-audio list. The shared saveAnEffect
 * helper opens the voices screen on a generated recording, waits for the first conversion and
 * presses download. It then returns the driver on the success screen, together with the file
 * expected in the Music folder under the output's name. The tests go on to check the success
 * screen (toast, name, size, player, share, home), renaming, the first-session rating sheet, and a
 * list that plays, deletes or shows an empty view.
 */
package com.talrevio.tech.voicechanger

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.talrevio.tech.voicechanger.data.model.Response
import com.talrevio.tech.voicechanger.presentation.bottomsheet.RatingBottomSheet
import com.talrevio.tech.voicechanger.presentation.fragments.SavedSuccessFragment
import com.talrevio.tech.voicechanger.presentation.fragments.VoicesFragment
import java.io.File
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SaveAndSavedAudiosTest {
    /**
     * The public Music folder. Saved copies land here, and the list screen reads from it.
     */
    private val music get() = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC)

    /** Applies the first effect to a recording and saves it; ends on the success screen. */
    private fun saveAnEffect(): Pair<AppDriver, File> {
        val app = launchToMainScreen()
        app.openVoicesOn(audioFile("voice.wav"))
        val effects = (app.fragment as VoicesFragment).effectViewModel
        // The voices screen converts with the first effect on its own. Download is pressed only
        // after that conversion succeeds, so outPath names a finished file.
        app.waitFor { effects.conversionState.value == Response.Success }
        val output = File(effects.outPath)
        app.view<View>(R.id.download).performClick()
        assertEquals(R.id.audioSavingFragment, app.destination())
        // The saving screen is left to run its 7000 ms before the success screen is expected.
        app.advance(7000)
        assertEquals(R.id.savedSuccessFragment, app.destination())
        // The expected copy keeps the output file's name but sits in Music, not next to the
        // output.
        return app to File(music, output.name)
    }

    @Test
    fun savingCopiesTheEffectIntoMusicAndTheSuccessScreenPlaysIt() {
        // times read the same in a zone half an hour off UTC
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        // The zone is set only while saving runs. The finally restores it even if saving fails, so
        // other tests keep the default zone.
        val (app, saved) = try { saveAnEffect() } finally { TimeZone.setDefault(zone) }
        app.advance(200)
        // Read after the zone is restored. A short position read as a clock time in UTC+5:30 would
        // start 05:, so the 00: prefix shows it was not read that way.
        assertTrue(app.view<TextView>(R.id.starttime).text.startsWith("00:"))
        assertTrue(saved.length() > 0)
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(saved.path, (app.fragment as SavedSuccessFragment).path)
        assertEquals(saved.name, app.view<TextView>(R.id.fileName).text.toString())
        assertTrue(app.view<TextView>(R.id.filesize).text.endsWith(" Mb"))
        assertTrue(app.view<View>(R.id.seekBar).isShown)

        app.tap(R.id.shareAudio)
        val chooser = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual share intent in EXTRA_INTENT. That share intent holds the
        // audio as EXTRA_STREAM.
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        val uri = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The file is shared as a content URI through the app's FileProvider authority, not as a
        // file path.
        assertEquals("com.talrevio.tech.voicechanger.fileprovider", uri.authority)

        app.tap(R.id.home)
        assertEquals(R.id.mainScreenFragment, app.destination())
    }

    /**
     * Types the name into the rename dialog, confirms, and gives the rename 100 ms to finish and
     * report.
     */
    private fun AppDriver.renameTo(name: String) {
        tap(R.id.edit)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editTextNewFilename)!!.setText(name)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        advance(100)
    }

    @Test
    fun renameRenamesTheFileOrSaysWhyNot() {
        val (app, saved) = saveAnEffect()
        app.renameTo("my voice")
        assertFalse(saved.exists())
        // The typed name is given an .mp3 extension, and the old file no longer exists.
        assertTrue(File(music, "my voice.mp3").exists())
        assertEquals("my voice", app.view<TextView>(R.id.fileName).text.toString())

        // a name that another recording has is refused, and that recording stays
        File(music, "taken.mp3").writeText("another recording")
        app.renameTo("taken")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to rename the file."))
        // A clash is refused, not overwritten: the other file's contents are unchanged and the
        // current file is kept.
        assertEquals("another recording", File(music, "taken.mp3").readText())
        assertTrue(File(music, "my voice.mp3").exists())

        // With the current file deleted, there is nothing to rename, so the next attempt fails
        // with the same message.
        File(music, "my voice.mp3").delete()
        app.renameTo("again")
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to rename the file."))
    }

    @Test
    fun theFirstSessionAsksForARatingOnTheSuccessScreen() {
        val (app, _) = saveAnEffect()
        // The rating sheet appears only after a further 1300 ms on the success screen.
        app.advance(1300)
        val sheet = app.activity.supportFragmentManager.fragments.filterIsInstance<RatingBottomSheet>().single()
        val view = sheet.requireView()
        // Submitting with no stars is refused with a toast, and the sheet stays. After a rating of
        // 2 it thanks the user and removes itself.
        view.findViewById<View>(R.id.submit).performClick()
        assertEquals("Select Stars To Submit", ShadowToast.getTextOfLatestToast())
        view.findViewById<RatingBar>(R.id.simpleRatingBar).rating = 2f
        view.findViewById<View>(R.id.submit).performClick()
        app.advance(100)
        assertEquals(application.getString(R.string.thanks_message), ShadowToast.getTextOfLatestToast())
        assertFalse(sheet.isAdded)
    }

    /**
     * Grants READ_MEDIA_AUDIO before the tap. The list loads after the screen opens, so the wait
     * ends once either the adapter is set or the empty view shows.
     */
    private fun AppDriver.openSavedAudios(): RecyclerView {
        grant(Manifest.permission.READ_MEDIA_AUDIO)
        tap(R.id.savedAudios)
        assertEquals(R.id.savedAudiosFragment, destination())
        val list = view<RecyclerView>(R.id.recyclerView)
        val empty = view<View>(R.id.emptyView)
        waitFor { list.adapter != null || empty.isShown }
        return list
    }

    @Test
    fun savedAudiosListPlaysAndDeletesTheFilesInMusic() {
        val first = audioFile("first.wav", 1, music)
        audioFile("second.wav", 1, music)
        val app = launchToMainScreen()
        val list = app.openSavedAudios()
        assertEquals(2, list.adapter!!.itemCount)

        // every other tap asks for an interstitial first; with none to show the player opens
        repeat(3) {
            app.tapRow(R.id.recyclerView, 0)
            val player = ShadowDialog.getLatestDialog()
            assertTrue(player.isShowing)
            assertTrue(player.findViewById<View>(R.id.seekBar).isShown)
            player.dismiss()
        }

        // Row order is not fixed by the test, so the row of first.wav is found by name among the
        // two positions.
        val position = (0..1).first {
            app.row(R.id.recyclerView, it).findViewById<TextView>(R.id.fileName).text == "first.wav"
        }
        // A long press asks for confirmation. Confirming deletes the file from Music and leaves
        // one row.
        app.row(R.id.recyclerView, position).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmbtn).performClick()
        app.advance(100)
        assertFalse(first.exists())
        assertEquals(1, app.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun noSavedAudioShowsTheEmptyView() {
        val app = launchToMainScreen()
        app.openSavedAudios()
        // With nothing in Music, the empty view shows instead of rows.
        assertTrue(app.view<View>(R.id.emptyView).isShown)
    }
}
