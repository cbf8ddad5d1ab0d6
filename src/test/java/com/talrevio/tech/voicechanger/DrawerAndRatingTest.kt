/*
 * Checks the navigation drawer's rows and the rating dialog from the main screen. Rows are
 * expected to lead to the premium screen, a share chooser, a delayed browser link that falls back
 * to a toast when nothing handles it, and the rating dialog. The dialog thanks a 3 star rating,
 * and a 5 star one sends the user to the store and saves a flag.
 */
package com.talrevio.tech.voicechanger

import android.content.Intent
import android.content.Context
import android.view.View
import android.widget.RatingBar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerAndRatingTest {
    private fun AppDriver.openDrawerRow(row: Int) {
        tap(R.id.drawerButton)
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        // The drawer opens and later closes with animate false, so its rows are laid out at once
        // and the next call finds it shut.
        drawer.openDrawer(GravityCompat.START, false)
        activity.findViewById<View>(row).performClick()
        advance(100)
        drawer.closeDrawer(GravityCompat.START, false)
    }

    @Test
    fun drawerRowsDoTheirActions() {
        val app = launchToMainScreen()
        val shadowActivity = shadowOf(app.activity)

        app.openDrawerRow(R.id.becomepro)
        assertEquals(R.id.premiumFragment, app.destination())
        // Popping back returns to the main screen, so the next drawer row starts from the same
        // place.
        app.navController.popBackStack()
        app.advance(100)

        app.openDrawerRow(R.id.customerSupport)
        assertEquals(R.id.premiumFragment, app.destination())
        app.navController.popBackStack()
        app.advance(100)

        app.openDrawerRow(R.id.shareApp)
        val share = shadowActivity.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)

        shadowActivity.clearNextStartedActivities()
        app.activity.findViewById<View>(R.id.policies).performClick()
        // The policies link starts nothing at once and is expected only after 500 ms of app time.
        assertNull(shadowActivity.nextStartedActivity)
        app.advance(500)
        assertEquals(Intent.ACTION_VIEW, shadowActivity.nextStartedActivity.action)
        // with no browser on the device the link says so
        shadowOf(application).checkActivities(true)
        app.activity.findViewById<View>(R.id.policies).performClick()
        app.advance(500)
        assertEquals("Sorry process can't Completed", ShadowToast.getTextOfLatestToast())
        shadowOf(application).checkActivities(false)

        app.openDrawerRow(R.id.rating)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun ratingDialogThanksLowRatingsAndSendsHighOnesToTheStore() {
        val app = launchToMainScreen()
        app.tap(R.id.drawerButton)
        app.activity.findViewById<View>(R.id.rating).performClick()
        val dialog = ShadowDialog.getLatestDialog()

        dialog.findViewById<View>(R.id.submit).performClick()
        // Submitting with zero stars is refused and the dialog stays open.
        assertEquals("Select Stars To Submit", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<RatingBar>(R.id.rattingBar).rating = 3f
        dialog.findViewById<View>(R.id.submit).performClick()
        assertEquals(application.getString(R.string.thanks_message), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertNull(shadowOf(app.activity).nextStartedActivity)

        app.activity.findViewById<View>(R.id.rating).performClick()
        // Setting 5 stars alone, with no submit, is expected to open the store and save the
        // ratings flag in myprefs.
        ShadowDialog.getLatestDialog().findViewById<RatingBar>(R.id.rattingBar).rating = 5f
        val store = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.dataString!!.startsWith("https://play.google.com/store/apps/details"))
        val prefs = application.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("ratings", false))
    }
}
