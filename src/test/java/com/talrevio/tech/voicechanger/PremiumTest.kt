/*
 * Tests the premium screen and purchases. The screen shows the price text built from the Constants
 * prices. The subscribe and remove-ads buttons only post a wait toast, and the links each start a
 * view intent. None of these may change the premium state, which notPremium reads from the App
 * flag and both stored keys. Purchases are then fed straight into the billing manager's private
 * listener, and a premium user is expected to skip the premium screen and see no ad views.
 */
package com.talrevio.tech.voicechanger

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.manager.BillingManagerV5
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

    /**
     * Checks all three places the premium state shows, so a change in any one of them fails the
     * test.
     */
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
        // restore_access is expected to open the cancel subscription URL from resources, compared
        // as the intent's data string.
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
        // The key event goes to the fragment's root view, not the activity's back dispatcher, so
        // it tests key handling on that view.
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

    @Test
    fun onlyAPurchaseThePlayStoreReportsGrantsNoAdsOrPremium() {
        launchToMainScreen()
        val preferences = App.instance.preferencesManager
        // what the store would report, delivered to the app's purchase listener
        val store = BillingManagerV5::class.java.getDeclaredField("purchasesUpdatedListener")
            .apply { isAccessible = true }.get(App.instance.billingManagerV5) as PurchasesUpdatedListener
        // Each report is one purchase of one product, with the given purchase state and a response
        // code that is OK unless one is given.
        fun report(product: String, state: Int, code: Int = BillingClient.BillingResponseCode.OK) =
            store.onPurchasesUpdated(BillingResult(code), listOf(Purchase(listOf(product), state, "token", false)))

        report(Constants.ITEM_SKU_PRO_USER_SUB, Purchase.PurchaseState.PENDING)
        // A pending purchase, and a purchased one with a non-OK code, must both grant nothing.
        report(Constants.ITEM_SKU_PRO_USER_SUB, Purchase.PurchaseState.PURCHASED, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
        notPremium()

        report(Constants.ITEM_SKU_REMOVE_ADS_ONLY, Purchase.PurchaseState.PURCHASED)
        assertTrue(preferences.getBoolean(Key.IS_APP_ADS_FREE, false))
        // Remove-ads sets only the ads-free key, and premium stays off.
        assertFalse(App.isPremium)

        report(Constants.ITEM_SKU_PRO_USER_SUB, Purchase.PurchaseState.PURCHASED)
        assertTrue(preferences.getBoolean(Key.IS_APP_PREMIUM, false))
        assertTrue(App.isPremium)
    }

    @Test
    fun aPremiumUserGoesFromTheSplashStraightToTheMainScreenWithoutAds() {
        // The preference is set before launch, so the splash screen sees a premium user from its
        // start.
        App.instance.preferencesManager.setBoolean(Key.IS_APP_PREMIUM, true)
        val app = launchApp()
        app.advance(5000)
        // With premium set, 5000 ms after launch the app is on the main screen directly, and both
        // ad views are gone.
        assertEquals(R.id.mainScreenFragment, app.destination())
        assertEquals(View.GONE, app.view<View>(R.id.ad_frame).visibility)
        assertEquals(View.GONE, app.view<View>(R.id.shimmer_layout).visibility)
    }
}
