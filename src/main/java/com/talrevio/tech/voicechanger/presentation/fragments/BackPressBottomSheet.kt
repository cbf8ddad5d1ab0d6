/*
 * Shows an exit confirmation sheet that loads a medium native ad into its ad frame, with a shimmer
 * placeholder passed along to the ad loader. Tapping confirm closes the sheet and then runs the
 * supplied callback. Closing also re-hides the host window's navigation bar.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.manager.AdsManager

/**
 * Shows an exit confirmation; onBackPressed runs only when the user taps the confirm button. A
 * sheet that the system recreates has no action, so confirming only closes it.
 */
class BackPressBottomSheet(val onBackPressed: () -> Unit = {}) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_bottom_sheet, container, false)
        val confirmToExit: TextView = view.findViewById(R.id.confirm_to_exit)
        val frameLayout:FrameLayout = view.findViewById(R.id.ad_frame)
        val shimmerLayout:ShimmerFrameLayout = view.findViewById(R.id.shimmer_layout)
        confirmToExit.setOnClickListener {
            disableMultipleClicking(it)
            // The sheet is dismissed before the callback runs, so the callback acts on a host that
            // is no longer covered by the sheet.
            dismiss()
            onBackPressed.invoke()
        }
        // If App.mInstance or its adsManager is null, no ad is requested and the frame keeps its
        // inflated contents.
        App.mInstance?.adsManager?.loadNativeAd(requireActivity(),frameLayout,
            AdsManager.NativeAdType.MEDIUM_TYPE,getString(R.string.ADMOB_NATIVE_WITH_MEDIA_V2),shimmerLayout)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Keep the navigation bar hidden once the sheet is closed
        activity?.window?.apply {
            // The controller is bound to the host activity's window, using its content view,
            // rather than to the sheet's own dialog window.
            val windowInsetsController = WindowInsetsControllerCompat(
                this, activity?.window!!.decorView.findViewById(android.R.id.content)
            )
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
            // With this behaviour, a swipe shows the bars only briefly, and they hide again
            // without further code.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

}
