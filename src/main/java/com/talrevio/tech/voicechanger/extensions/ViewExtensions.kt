/*
 * Small view helpers: visibility setters, a one-second click lock, a background decoded at reduced
 * size, a toast and a String-to-Editable conversion. The wrappers marked JvmName let Java callers
 * reach some of them as plain static functions.
 */
package com.talrevio.tech.voicechanger.extensions

import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

/**
 * Disables the view for a second, so a double tap runs its action once.
 */
fun disableMultipleClicking(view: View) {
    view.isEnabled = false
    // Re-enables on the main looper after 1000 ms, whatever happened to the view in between.
    Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 1000)
}

fun disableMultipleClicking(fragment: Fragment, view: View) = disableMultipleClicking(view)

/**
 * Decodes the drawable at 1/sampleSize of its size, so large backgrounds cost less memory.
 */
fun View.setSampledBitmapAsBackground(resources: Resources, resId: Int, sampleSize: Int = 1) {
    // With inSampleSize 4, an 800×800 drawable decodes to 200×200. Values of 1 or less decode at
    // full size.
    val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
    // decodeResource returns null when decoding fails; the current background is then left as it
    // was.
    BitmapFactory.decodeResource(resources, resId, options)?.let {
        background = BitmapDrawable(resources, it)
    }
}

@JvmName("setSampledBitmapAsBackgroundOf")
fun setSampledBitmapAsBackground(view: View, resources: Resources, resId: Int, sampleSize: Int) =
    view.setSampledBitmapAsBackground(resources, resId, sampleSize)

fun Fragment.showToast(message: String) {
    // requireContext throws if the fragment is not attached. The application context keeps the
    // toast from holding the activity.
    Toast.makeText(requireContext().applicationContext, message, Toast.LENGTH_SHORT).show()
}

fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
