/*
 * Robolectric tests of the voices screen, which runs effect tiles through ffmpeg on a generated or
 * broken input. The helpers open the screen and tap a tile by its index in names. They also wait
 * for the conversion state to leave Loading and measure outputs with ffprobe, which must be
 * installed on the machine. The tests cover ordinary and pitch tiles, a premium tile that locks
 * download, and an unreadable input. Pitch tiles stay in Loading while their result plays and are
 * redone when the slider is dragged.
 */
package com.talrevio.tech.voicechanger

import android.content.DialogInterface
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import com.talrevio.tech.voicechanger.data.model.Response
import com.talrevio.tech.voicechanger.presentation.fragments.PremiumBottomSheet
import com.talrevio.tech.voicechanger.presentation.fragments.VoicesFragment
import com.talrevio.tech.voicechanger.presentation.viewModels.EffectsViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VoiceEffectsTest {
    /**
     * Tile names in list order. indexOf gives a tile's row position, and the 25 entries match the
     * adapter count checked below.
     */
    private val names = listOf(
        "Normal", "Boy", "Girl", "Man", "Women", "Whisper", "Baby", "Cave", "Slowmotion", "Echo",
        "Helium", "Backward", "Indoor", "Hexafluoride", "Loudspeaker", "Radio", "Robot", "Chipmunk",
        "Alien", "Clouds", "Wolf", "Birds", "Fireworks", "Underwater", "Sea"
    )

    private val AppDriver.effects: EffectsViewModel get() = (fragment as VoicesFragment).effectViewModel

    private fun openVoices(input: File = audioFile("voice.wav")): AppDriver {
        val app = launchToMainScreen()
        app.openVoicesOn(input)
        return app
    }

    /** Taps the tile and waits until its conversion has ended; returns the output file. */
    private fun AppDriver.runTile(name: String): File {
        // Waits for any end state, then requires success. A failed run stops the test here rather
        // than timing out.
        tapRow(R.id.recyclerViewEffects, names.indexOf(name))
        waitFor { effects.conversionState.value != Response.Loading }
        assertEquals(Response.Success, effects.conversionState.value)
        return File(effects.outPath)
    }

    /** ffmpeg's reading of the file: its duration in seconds. */
    private fun durationOf(file: File): Double {
        val process = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
            "-of", "csv=p=0", file.path).start()
        return process.inputStream.bufferedReader().readText().trim().toDouble()
    }

    @Test
    fun theVoicesScreenRunsATileThroughFfmpegAndPlaysTheResult() {
        val app = openVoices()
        // All 25 tiles are listed. The first conversion starts without a tap.
        assertEquals(25, app.view<RecyclerView>(R.id.recyclerViewEffects).adapter!!.itemCount)
        app.waitFor { app.effects.conversionState.value == Response.Success }
        val first = File(app.effects.outPath)
        assertTrue(first.length() > 0)

        val echo = app.runTile("Echo")
        // Each run writes to a new output path, so Echo does not overwrite the first result.
        assertNotEquals(first, echo)
        assertTrue(echo.length() > 0)
        // Playback of the result has started, so one tap on playPause pauses it.
        app.waitFor { app.effects.isPaused.value == false }
        app.tap(R.id.playPause)
        assertEquals(true, app.effects.isPaused.value)
    }

    @Test
    fun eachCommandShapeGivesItsOutput() {
        // a name with a space stays one path
        val app = openVoices(audioFile("my voice.wav", 2))
        app.waitFor { app.effects.conversionState.value == Response.Success }
        // a single filter with quoted parts
        assertTrue(app.runTile("Robot").length() > 0)
        // The latest dialog is closed before the next tile is tapped.
        ShadowDialog.getLatestDialog().dismiss()
        // a mix with a bundled sound that lasts 3 s
        assertEquals(3.0, durationOf(app.runTile("Birds")), 0.2)
        ShadowDialog.getLatestDialog().dismiss()
        // a reversed copy, and a slowed one that lasts longer than the input
        assertEquals(2.0, durationOf(app.runTile("Backward")), 0.2)
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(durationOf(app.runTile("Slowmotion")) > 2.5)
    }

    /** The user's drag along the slider's track. */
    private fun Slider.drag() {
        // Three events on the middle row: down at 30% of the width at 0 ms, then move and up at
        // 80% at 50 ms and 100 ms.
        val y = height / 2f
        for ((time, action, x) in listOf(Triple(0L, MotionEvent.ACTION_DOWN, width * 0.3f),
            Triple(50L, MotionEvent.ACTION_MOVE, width * 0.8f), Triple(100L, MotionEvent.ACTION_UP, width * 0.8f))) {
            dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0))
        }
    }

    /** Waits until the pitch effect plays, then checks that it is done only when playback ends. */
    private fun AppDriver.recordsWhilePlaying() {
        // A pitch tile plays while it records. It stays in Loading while playing and turns to
        // Success, paused, only after 3000 ms have passed.
        waitFor { effects.isPaused.value == false }
        assertEquals(Response.Loading, effects.conversionState.value)
        advance(3000)
        assertEquals(Response.Success, effects.conversionState.value)
        assertEquals(true, effects.isPaused.value)
    }

    @Test
    fun pitchTilesRecordTheirOwnEffectAndRunAgainWhenTheUserMovesTheSlider() {
        val app = openVoices()
        app.waitFor { app.effects.conversionState.value == Response.Success }
        app.advance(3000)
        app.tapRow(R.id.recyclerViewEffects, names.indexOf("Boy"))
        // The slider shows only for pitch tiles. After Echo it is GONE.
        val slider = app.view<Slider>(R.id.seekBartemporate)
        assertTrue(slider.isShown)
        app.recordsWhilePlaying()
        val first = app.effects.outPath
        Thread.sleep(5)
        slider.drag()
        // Dragging starts a new run, seen as a new output path, and that run is checked the same
        // way.
        app.waitFor { app.effects.outPath != first }
        app.recordsWhilePlaying()

        app.tapRow(R.id.recyclerViewEffects, names.indexOf("Echo"))
        assertEquals(View.GONE, slider.visibility)
    }

    @Test
    fun premiumTilesLockTheDownload() {
        val app = openVoices()
        app.tapRow(R.id.recyclerViewEffects, names.indexOf("Cave"))
        val dialog = ShadowDialog.getLatestDialog()
        // The premium tile's dialog offers to watch an ad and continue.
        assertTrue(dialog.findViewById<View>(R.id.watchAdAndContinue).isShown)
        dialog.dismiss()
        app.waitFor { app.effects.conversionState.value != Response.Loading }
        app.tap(R.id.download)
        // Downloading a premium result opens the premium sheet and does not leave the voices
        // screen.
        assertTrue(app.activity.supportFragmentManager.fragments.any { it is PremiumBottomSheet })
        assertEquals(R.id.voicesFragment, app.destination())
    }

    @Test
    fun anUnreadableInputIsReportedAndBackWhileProcessingAsks() {
        val bad = File(Environment.getExternalStorageDirectory(), "broken.mp3")
        bad.writeText("this is not audio")
        val app = launchToMainScreen()
        app.openVoicesOn(bad)
        // A text file given as audio ends in Error, with a toast saying it cannot be converted.
        app.waitFor { app.effects.conversionState.value == Response.Error }
        assertEquals("unable to convert", ShadowToast.getTextOfLatestToast())

        // a pitch tile is processing until its playback ends
        app.tapRow(R.id.recyclerViewEffects, names.indexOf("Boy"))
        app.waitFor { app.view<View>(R.id.proggress).isShown }
        // Back while the progress view shows asks first. After the positive button, the screen is
        // still the voices screen.
        app.activity.onBackPressedDispatcher.onBackPressed()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(R.id.voicesFragment, app.destination())
    }
}
