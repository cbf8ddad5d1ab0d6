/*
 * Robolectric tests that reach the recorder from the main screen. The first test records, pauses
 * and resumes, and checks that the timer counts only recorded time. It then checks that stopping
 * opens the voices screen on an .m4a file under the external cache directory. The second test
 * withdraws the microphone permission once the recorder is open, so pressing start brings up a
 * dialog whose positive button opens the app's details page in system settings. The user can still
 * go on to the video screen after that.
 */
package com.talrevio.tech.voicechanger

import android.Manifest
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.talrevio.tech.voicechanger.presentation.fragments.VoicesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class RecordingTest {
    /**
     * Grants RECORD_AUDIO before the tap, so the tap lands on the recorder screen. The second test
     * denies the permission only after this returns, so the denial meets the startRecord tap
     * instead.
     */
    private fun AppDriver.openRecorder() {
        grant(Manifest.permission.RECORD_AUDIO)
        tap(R.id.recordAudio)
        assertEquals(R.id.recorderFragment, destination())
    }

    @Test
    fun recordingRunsTheTimerPausesAndOpensTheVoicesScreenOnTheFile() {
        val app = launchToMainScreen()
        app.openRecorder()
        app.tap(R.id.startRecord)
        assertEquals(R.id.recordingFragment, app.destination())

        // 2100 ms leaves a margin past the second full second, so the timer reads 00:02 and not
        // 00:01.
        app.advance(2100)
        val timer = app.view<TextView>(R.id.timeline_text_view)
        assertEquals("00:02", timer.text.toString())
        app.tap(R.id.pause)
        // 3000 ms pass while paused and the reading must not move. After resuming, 1000 ms more
        // give 00:03, which is 2 s plus 1 s, so paused time is not counted.
        app.advance(3000)
        assertEquals("00:02", timer.text.toString())
        assertTrue(app.view<View>(R.id.play).isShown)
        app.tap(R.id.play)
        app.advance(1000)
        assertEquals("00:03", timer.text.toString())

        app.tap(R.id.stopRecord)
        assertEquals(R.id.voicesFragment, app.destination())
        val path = (app.fragment as VoicesFragment).effectViewModel.filePath
        assertTrue(path.endsWith(".m4a") && path.startsWith(application.externalCacheDir!!.path))
    }

    @Test
    fun recorderChecksThePermissionAndOpensTheVideoScreen() {
        val app = launchToMainScreen()
        app.openRecorder()
        shadowOf(application).denyPermissions(Manifest.permission.RECORD_AUDIO)
        app.tap(R.id.startRecord)
        // With the permission denied, the tap leaves the screen where it is and shows a dialog in
        // place of recording.
        assertEquals(R.id.recorderFragment, app.destination())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.advance(100)
        // The positive button sends the user to this app's page in system settings, seen as the
        // next started activity's action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app.activity).nextStartedActivity.action)

        app.tap(R.id.startVideo)
        assertEquals(R.id.videoRecordingFragment, app.destination())
    }
}
