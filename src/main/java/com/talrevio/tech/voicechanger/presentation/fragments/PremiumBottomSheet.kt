/*
 * Shows a full-screen, non-draggable bottom sheet that offers a subscription. On creation it asks
 * the app-wide billing manager for product details, then wires up the views. The purchase button
 * pulses and starts the billing flow, the exit button appears after three seconds, two links open
 * in a browser, and a price line is built from constants. The binding is created lazily, so
 * onCreateView inflates it, and onViewCreated later resizes its root layout and forces the dialog
 * open.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentPremiumBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.manager.AnalyticsManager
import com.talrevio.tech.voicechanger.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumBottomSheet : BottomSheetDialogFragment() {

    /**
     * Inflated without a parent on first access, so initViews and onViewCreated share the one
     * instance whose root is returned as the view.
     */
    internal val binding by lazy {
        FragmentPremiumBinding.inflate(layoutInflater)
    }

    /**
     * Read once when the fragment object is constructed; if App.mInstance is null at that moment,
     * tapping the purchase button starts nothing.
     */
    private val billingClient = App.mInstance?.billingManagerV5

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Requested before the views are set up; whatever the billing manager does with the result
        // happens inside it, not in this fragment.
        App.mInstance?.billingManagerV5?.oneTimePurchaseDetails(requireActivity(), Constants.ITEM_SKU_PRO_USER_SUB)

        initViews()

        return binding.root
    }

    private fun initViews() {

        // get subscription button animation code
        val halfGrowX = ObjectAnimator.ofFloat(binding.premiumBtn, "scaleX", 0.9f, 1.1f)
        // Each axis scales from 0.9 to 1.1 and back without end, and with the set's 1000 ms
        // duration each half-cycle takes one second.
        val halfGrowY = ObjectAnimator.ofFloat(binding.premiumBtn, "scaleY", 0.9f, 1.1f)
        halfGrowX.repeatCount = ObjectAnimator.INFINITE
        halfGrowX.repeatMode = ObjectAnimator.REVERSE
        halfGrowY.repeatCount = ObjectAnimator.INFINITE
        halfGrowY.repeatMode = ObjectAnimator.REVERSE
        AnimatorSet().apply {
            duration = 1000
            play(halfGrowX).with(halfGrowY)
            start()
        }

        // exit button visibility
        lifecycleScope.launch(Dispatchers.IO) {
            delay(3000)
            withContext(Dispatchers.Main) {
                binding.exit.visibility = View.VISIBLE
            }
        }

        binding.exit.setOnClickListener {
            dismiss()
        }

        binding.restoreAccess.setOnClickListener {
            showCancelSub()
        }

        binding.licenseAgreement.setOnClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://apps.example/terms-conditions.html")
                )
            startActivity(browserIntent)
        }

        binding.privacyPolicy.setOnClickListener {
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://apps.example/privacy-policy.html")
                )
            startActivity(browserIntent)
        }

        binding.premiumBtn.setOnClickListener {
            // Guards against repeated taps before the billing flow is launched.
            disableMultipleClicking(it)
            AnalyticsManager.logEvent("clicked to get subscription")

            Toast.makeText(
                requireContext().applicationContext,
                "Please Wait", Toast.LENGTH_SHORT
            ).show()

            billingClient?.subscription(requireActivity())

        }

        App.mInstance?.billingManagerV5?.oneTimePurchaseDetails(requireActivity(), Constants.ITEM_SKU_PRO_USER_SUB)
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // For example, a discounted price of $1.99 and a full price of $4.99 give
                // "$1.99/week for 2 weeks, then $4.99/week".
                binding.pricingText.text = Constants.ONE_TIME_PURCHASE_PRICE_DISCOUNTED + "/week for 2 weeks, then ${Constants.ONE_TIME_PURCHASE_PRICE_FULL}/week"
            }
        }
    }

    private fun showCancelSub() {
        // Opens the resource URL only when URLUtil accepts it as valid; otherwise the tap does
        // nothing.
        if (URLUtil.isValidUrl(getString(R.string.cancel_subscription_url)))
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(getString(R.string.cancel_subscription_url))
                )
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen height in pixels, applied to the root layout so the sheet fills the display.
        val fullHeight = resources.displayMetrics.heightPixels

        val layout: ConstraintLayout = binding.mainLayout

        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = false
        }

        layout.layoutParams.apply {
            height = fullHeight
            // Reassigning the params makes the layout apply the new height.
            layout.layoutParams = this
        }
    }


}
