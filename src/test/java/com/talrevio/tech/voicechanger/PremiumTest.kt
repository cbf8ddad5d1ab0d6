package com.talrevio.tech.voicechanger

import android.content.Intent
import android.view.KeyEvent
import android.widget.TextView
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.manager.PreferencesManager.Key
import com.talrevio.tech.voicechanger.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    private fun AppDriver.openPremium() {
        tap(R.id.premium)
        assertEquals(R.id.premiumFragment, destination())
    }

    private fun notPremium() {
        val preferences = App.instance.preferencesManager
        assertFalse(App.isPremium)
        assertFalse(preferences.getBoolean(Key.IS_APP_PREMIUM, false))
        assertFalse(preferences.getBoolean(Key.IS_APP_ADS_FREE, false))
    }

    @Test
    fun premiumScreenShowsPricesOpensLinksAndSubscribingGrantsNothing() {
        val app = launchToMainScreen()
        app.openPremium()
        assertEquals(
            "${Constants.ONE_TIME_PURCHASE_PRICE_DISCOUNTED}/week for 2 weeks, then ${Constants.ONE_TIME_PURCHASE_PRICE_FULL}/week",
            app.view<TextView>(R.id.pricingText).text.toString()
        )
        val started = shadowOf(app.activity)
        app.tap(R.id.premiumBtn)
        assertEquals("Please Wait", ShadowToast.getTextOfLatestToast())
        notPremium()

        app.tap(R.id.restore_access)
        assertEquals(application.getString(R.string.cancel_subscription_url), started.nextStartedActivity.dataString)
        app.tap(R.id.license_agreement)
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)
        app.tap(R.id.privacy_policy)
        assertEquals(Intent.ACTION_VIEW, started.nextStartedActivity.action)

        app.tap(R.id.exit)
        assertEquals(R.id.mainScreenFragment, app.destination())
    }

    @Test
    fun backKeyOnThePremiumScreenExits() {
        val app = launchToMainScreen()
        app.openPremium()
        app.fragment.requireView().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        app.advance(100)
        assertEquals(R.id.mainScreenFragment, app.destination())
    }

    @Test
    fun removeAdsPurchaseIsAnsweredUnpaidAndAdsStay() {
        val app = launchToMainScreen()
        app.tap(R.id.noads)
        assertEquals("Please wait", ShadowToast.getTextOfLatestToast())
        notPremium()
    }
}
