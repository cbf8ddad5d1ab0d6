package com.talrevio.tech.voicechanger

import android.Manifest
import android.app.Application
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.talrevio.tech.voicechanger.presentation.activities.MainActivity
import java.io.File
import java.io.RandomAccessFile
import java.time.Duration
import kotlin.math.sin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer

/** Drives the app as a user does: MainActivity from its launch, taps, and the passing of time. */
class AppDriver(val controller: ActivityController<MainActivity>) {
    val activity: MainActivity get() = controller.get()

    val navController get() =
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
    fun waitFor(limitMillis: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + limitMillis
        while (true) {
            // a little of the app's time passes too, so that layout and animation frames run
            advance(10)
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $limitMillis ms" }
            Thread.sleep(50)
        }
    }

    fun tap(id: Int) {
        view<View>(id).performClick()
        advance(100)
    }

    /** Taps the row at position of the list with the given id. */
    fun tapRow(listId: Int, position: Int) {
        row(listId, position).performClick()
        advance(100)
    }

    fun row(listId: Int, position: Int): View {
        val list = view<RecyclerView>(listId)
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

val application: Application get() = RuntimeEnvironment.getApplication()

fun grant(vararg permissions: String) = shadowOf(application).grantPermissions(*permissions)

fun launchApp(): AppDriver {
    // The host's media player plays any file as three seconds of sound.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
    // Each test has a storage folder of its own, while FileProvider keeps the folders it has
    // resolved for the process: a new test is a newly started device.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .let { (it.get(null) as MutableMap<*, *>).clear() }
    return AppDriver(Robolectric.buildActivity(MainActivity::class.java).setup())
}

/** Launches the app and goes past the splash and premium screens to the main screen. */
fun launchToMainScreen(): AppDriver {
    val app = launchApp()
    app.advance(5000)
    val exit = app.view<View>(R.id.exit)
    app.waitFor { exit.isShown }
    exit.performClick()
    app.advance(100)
    check(app.destination() == R.id.mainScreenFragment)
    // the premium screen's storage permission request is not what the tests look at
    shadowOf(app.activity).clearNextStartedActivities()
    return app
}

/** Goes from the main screen through audio selection to the voices screen on file. */
fun AppDriver.openVoicesOn(file: File) {
    grant(Manifest.permission.READ_MEDIA_AUDIO)
    tap(R.id.selectAudio)
    check(destination() == R.id.audioSelectionFragment)
    val list = view<RecyclerView>(R.id.recyclerView)
    waitFor { list.adapter != null }
    val position = (0 until list.adapter!!.itemCount).first {
        row(R.id.recyclerView, it).findViewById<android.widget.TextView>(R.id.fileName).text == file.name
    }
    tapRow(R.id.recyclerView, position)
    check(destination() == R.id.voicesFragment)
}

/** A mono 16-bit WAV file of a tone on the device's shared storage. */
fun audioFile(name: String, seconds: Int = 2, folder: File = Environment.getExternalStorageDirectory()): File {
    val rate = 8000
    val samples = rate * seconds
    val file = File(folder, name)
    folder.mkdirs()
    RandomAccessFile(file, "rw").use { out ->
        fun int(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte(), (v shr 16).toByte(), (v shr 24).toByte()))
        fun short(v: Int) = out.write(byteArrayOf(v.toByte(), (v shr 8).toByte()))
        out.writeBytes("RIFF"); int(36 + samples * 2); out.writeBytes("WAVEfmt ")
        int(16); short(1); short(1); int(rate); int(rate * 2); short(2); short(16)
        out.writeBytes("data"); int(samples * 2)
        for (i in 0 until samples) short((sin(i * 2 * Math.PI * 440 / rate) * 8000).toInt())
    }
    return file
}
