/*
 * Tests back handling. The recording screens step back one at a time, and the text to audio screen
 * returns to the main screen. The main screen needs a second back within two seconds to exit, and
 * the exit sheet's confirm runs its callback.
 */
package com.talrevio.tech.voicechanger

import android.Manifest
import android.view.View
import com.talrevio.tech.voicechanger.presentation.fragments.BackPressBottomSheet
import java.security.Permission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BackHandlingTest {
    /**
     * Thrown by the security manager in place of a real exit, so the test can catch the process
     * exit as an exception.
     */
    private class ExitCalled : SecurityException()

    /**
     * Removes the security manager after each test, so the JVM can exit normally again.
     */
    @After
    fun allowExit() = System.setSecurityManager(null)

    private fun AppDriver.back() {
        activity.onBackPressedDispatcher.onBackPressed()
        advance(100)
    }

    @Test
    fun screensGoBackWhereTheirHandlersSay() {
        val app = launchToMainScreen()
        grant(Manifest.permission.RECORD_AUDIO)
        app.tap(R.id.recordAudio)
        app.tap(R.id.startRecord)
        assertEquals(R.id.recordingFragment, app.destination())
        app.back()
        assertEquals(R.id.recorderFragment, app.destination())
        app.back()
        assertEquals(R.id.mainScreenFragment, app.destination())
        app.tap(R.id.textToAudio)
        app.back()
        assertEquals(R.id.mainScreenFragment, app.destination())
    }

    @Test
    fun mainScreenExitsOnASecondBackWithinTwoSeconds() {
        val app = launchToMainScreen()
        System.setSecurityManager(object : SecurityManager() {
            // checkPermission allows everything, or installing and later removing the manager
            // could itself be refused.
            override fun checkPermission(perm: Permission?) {}
            override fun checkExit(status: Int) = throw ExitCalled()
        })
        app.back()
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast())
        assertFalse(app.activity.isFinishing)
        // the two seconds are the device's real time
        Thread.sleep(2100)
        // After 2.1 s the earlier press no longer counts, so this back only arms the exit again.
        // The third back comes at once and must reach the exit.
        app.back()
        assertFalse(app.activity.isFinishing)
        try {
            app.back()
            fail("the app did not exit")
        } catch (e: ExitCalled) {
            assertTrue(app.activity.isFinishing)
        }
    }

    @Test
    fun exitSheetConfirmDismissesAndRunsItsCallback() {
        val app = launchToMainScreen()
        var confirmed = false
        val sheet = BackPressBottomSheet { confirmed = true }
        sheet.show(app.activity.supportFragmentManager, "exit")
        app.advance(100)
        sheet.requireView().findViewById<View>(R.id.confirm_to_exit).performClick()
        app.advance(100)
        assertTrue(confirmed)
        assertTrue(!sheet.isAdded)
    }
}
