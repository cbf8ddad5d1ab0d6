/*
 * Ends the loading state of a VoicesFragment as a plain callback: it hides the progress indicator
 * and the overlay, removes the window's not-touchable flag and makes the main layout respond to
 * input again.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.view.WindowManager
import com.talrevio.tech.voicechanger.extensions.gone

class HideLoadingOverlay(private val fragment: VoicesFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.proggress.gone()
        fragment.binding.mainLayout.isEnabled = true
        fragment.binding.overlayView.gone()
        // With no attached activity this step is skipped.
        fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        fragment.binding.mainLayout.isClickable = true
        fragment.binding.mainLayout.isFocusable = true
    }
}
