/*
 * Checks that ad placeholders end hidden on the main screen and again after moving to the recorder
 * screen, while the consent manager still reports that ads can be requested.
 */
package com.talrevio.tech.voicechanger

import android.Manifest
import android.view.View
import com.talrevio.tech.voicechanger.manager.GoogleMobileAdsConsentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Both views are found through AppDriver.view, which looks in the current fragment before the
     * activity, so the check holds wherever the ad views sit.
     */
    private fun AppDriver.assertAdHidden() {
        assertEquals(View.GONE, view<View>(R.id.shimmer_layout).visibility)
        assertEquals(View.GONE, view<View>(R.id.ad_frame).visibility)
    }

    @Test
    fun adsWithNoFillHideTheirFramesAndScreensGoOn() {
        val app = launchToMainScreen()
        app.assertAdHidden()
        assertTrue(GoogleMobileAdsConsentManager.getInstance(application).canRequestAds())

        grant(Manifest.permission.RECORD_AUDIO)
        app.tap(R.id.recordAudio)
        assertEquals(R.id.recorderFragment, app.destination())
        app.assertAdHidden()
    }
}
