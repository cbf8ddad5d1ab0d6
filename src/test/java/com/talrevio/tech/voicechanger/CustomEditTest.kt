/*
 * Runs the custom edit screen against real ffmpeg work. The screen is added by hand into the nav
 * host's child fragment manager, and its input path is put in the SharedViewModel of the nav
 * graph's back stack entry. One test moves a slider and expects Loading, a shown progress view,
 * then Success with a non-empty output file. The other feeds a text file named .mp3 and expects
 * Error and an error toast.
 */
package com.talrevio.tech.voicechanger

import android.os.Environment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.slider.Slider
import com.talrevio.tech.voicechanger.data.model.Response
import com.talrevio.tech.voicechanger.presentation.fragments.CustomEditFragment
import com.talrevio.tech.voicechanger.presentation.viewModels.CustomEditViewModel
import com.talrevio.tech.voicechanger.presentation.viewModels.SharedViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomEditTest {
    /** Hosts the screen in the app's nav host, on the file the nav graph shares. */
    private fun openCustomEdit(input: File): Pair<AppDriver, CustomEditFragment> {
        val app = launchToMainScreen()
        // The path goes into the SharedViewModel of the graph's back stack entry, the store the
        // screen is expected to read its input from.
        val entry = app.navController.getBackStackEntry(R.id.my_nav_graph)
        ViewModelProvider(entry)[SharedViewModel::class.java].setFilePath(input.path)
        val host = app.activity.supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment)!!
        val screen = CustomEditFragment()
        host.childFragmentManager.beginTransaction()
            .add(R.id.activity_main_nav_host_fragment, screen).commitNow()
        app.advance(100)
        return app to screen
    }

    private val CustomEditFragment.state
        get() = ViewModelProvider(this)[CustomEditViewModel::class.java].state.value

    @Test
    fun slidersRunTheCustomEffectOnTheSharedFile() {
        val (app, screen) = openCustomEdit(audioFile("voice.wav"))
        screen.requireView().findViewById<Slider>(R.id.seekBartemporate).value = 1.5f
        // postValue delivers on the main looper, so a little app time must pass before Loading is
        // seen.
        app.advance(10)
        assertEquals(Response.Loading, screen.state)
        assertTrue(screen.requireView().findViewById<android.view.View>(R.id.progress).isShown)
        app.waitFor { screen.state != Response.Loading }
        assertEquals(Response.Success, screen.state)
        val output = File(ViewModelProvider(screen)[CustomEditViewModel::class.java].outPath)
        assertTrue(output.length() > 0)
    }

    @Test
    fun anUnreadableFileEndsInError() {
        val bad = File(Environment.getExternalStorageDirectory(), "broken.mp3").apply { writeText("text") }
        val (app, screen) = openCustomEdit(bad)
        screen.requireView().findViewById<android.view.View>(R.id.addEffect).performClick()
        app.waitFor { screen.state == Response.Error }
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
    }
}
