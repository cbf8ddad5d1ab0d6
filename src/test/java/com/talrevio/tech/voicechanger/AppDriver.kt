package com.talrevio.tech.voicechanger

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.talrevio.tech.voicechanger.presentation.activities.MainActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the app as a user does: MainActivity from its launch, taps, and the passing of time. */
class AppDriver(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    private val navController get() =
        Navigation.findNavController(activity, R.id.activity_main_nav_host_fragment)

    fun destination() = navController.currentDestination?.id

    val fragment: Fragment
        get() = activity.supportFragmentManager
            .findFragmentById(R.id.activity_main_nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun <T : View> view(id: Int): T = fragment.requireView().findViewById(id)
        ?: activity.findViewById(id)

    /** Lets the app's clock run for the given time. */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Waits in real time for work on background threads, up to the limit. */
    fun waitFor(limitMillis: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMillis
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $limitMillis ms" }
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    fun tap(id: Int) {
        view<View>(id).performClick()
        advance(100)
    }
}

fun launchApp() = AppDriver(Robolectric.buildActivity(MainActivity::class.java).setup())

/** Launches the app and goes past the splash and premium screens to the main screen. */
fun launchToMainScreen(): AppDriver {
    val app = launchApp()
    app.advance(5000)
    val exit = app.view<View>(R.id.exit)
    app.waitFor { exit.isShown }
    exit.performClick()
    app.advance(100)
    check(app.destination() == R.id.mainScreenFragment)
    return app
}
