/*
 * Launches the app and follows its start. The splash screen comes first, with the App singleton's
 * preferences, ads and billing managers already built. After five seconds of app time comes the
 * premium screen. Its exit control leads to the main screen, where all four tiles are shown.
 */
package com.talrevio.tech.voicechanger

import android.view.View
import com.talrevio.tech.voicechanger.di.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun startGoesThroughSplashAndPremiumToTheMainScreen() {
        val app = launchApp()
        val instance = App.mInstance!!
        assertNotNull(instance.preferencesManager)
        assertNotNull(instance.adsManager)
        assertNotNull(instance.billingManagerV5)
        assertEquals(R.id.splashFragment, app.destination())

        app.advance(5000)
        assertEquals(R.id.premiumFragment, app.destination())
        val exit = app.view<View>(R.id.exit)
        // The exit control is not shown at first, so waitFor lets real and app time pass until it
        // appears.
        assertFalse(exit.isShown)

        app.waitFor { exit.isShown }
        exit.performClick()
        app.advance(100)
        assertEquals(R.id.mainScreenFragment, app.destination())
        for (tile in intArrayOf(R.id.recordAudio, R.id.selectAudio, R.id.textToAudio, R.id.savedAudios)) {
            assertTrue(app.view<View>(tile).isShown)
        }
    }
}
