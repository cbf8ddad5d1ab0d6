/*
 * Runs a subscription upsell screen. Each time its view is built, it sets
 * MainActivity.isPremiumOpened, requests audio or storage permissions depending on API level,
 * starts a pulsing animation on the buy button and shows the exit button after three seconds. Buy
 * clicks go to the billing manager held by App, and purchase details for
 * Constants.ITEM_SKU_PRO_USER_SUB are requested both in initViews and in onViewCreated. Leaving,
 * by the exit button or by the back key through onResume, sets MainActivity.cameFromPremium and
 * clears isPremiumOpened. The window flag FLAG_LAYOUT_NO_LIMITS is added in onCreateView and
 * cleared in onDestroyView.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentPremiumBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.manager.AnalyticsManager
import com.talrevio.tech.voicechanger.manager.BillingManagerV5
import com.talrevio.tech.voicechanger.presentation.activities.MainActivity
import com.talrevio.tech.voicechanger.utils.Constants

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PremiumFragment : Fragment() {
    /**
     * Inflated on first access and kept for the fragment's lifetime, so every later onCreateView
     * returns the same root view.
     */
    private val binding by lazy {
        FragmentPremiumBinding.inflate(layoutInflater)
    }

    /**
     * Read once when the fragment is constructed; if App.mInstance is null then, buy clicks do
     * nothing even if it is set later.
     */
    private val billingClient: BillingManagerV5? = App.mInstance?.billingManagerV5


    /** The button's running pulse; the binding outlives the view, so a new view stops the old one. */
    private var pulse: AnimatorSet? = null

    /**
     * Asked together under request code 101 on devices below API 33.
     */
    var permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Asked under request code 102 on API 33 and above.
     */
    var permissionsT = arrayOf(
        Manifest.permission.READ_MEDIA_AUDIO
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.white)
        App.mInstance?.billingManagerV5?.oneTimePurchaseDetails(
            requireActivity(),
            Constants.ITEM_SKU_PRO_USER_SUB
        )

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before the view is built; only the exit click handler clears it.
        MainActivity.isPremiumOpened = true
        try {
            // Any exception is swallowed so a window problem cannot stop the view from being
            // created.
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } catch (e:Exception){}
        // Runs on every view creation; when the permissions are already granted it only logs.
        requestPermissions()
        initViews()
        return binding.root
    }

    private fun initViews() {

        // Scale goes from 0.9 to 1.1 and back. With the 1000 ms duration below, one grow plus one
        // shrink take 2 seconds, repeating until cancelled.
        val animatorX = ObjectAnimator.ofFloat(binding.premiumBtn, "scaleX", 0.9f, 1.1f)
        val animatorY = ObjectAnimator.ofFloat(binding.premiumBtn, "scaleY", 0.9f, 1.1f)
        animatorX.repeatCount = ObjectAnimator.INFINITE
        animatorX.repeatMode = ObjectAnimator.REVERSE

        animatorY.repeatCount = ObjectAnimator.INFINITE
        animatorY.repeatMode = ObjectAnimator.REVERSE

        pulse?.cancel()
        val animatorSet = AnimatorSet()
        pulse = animatorSet
        animatorSet.duration = 1000 // Duration of the animation in milliseconds
        animatorSet.play(animatorX).with(animatorY)
        animatorSet.start()

        // lifecycleScope follows the fragment rather than its view. The exit button appears after
        // 3000 ms unless the fragment is destroyed first, which cancels the coroutine.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(3000)
            withContext(Dispatchers.Main) {
                binding.exit.visibility = View.VISIBLE
            }

        }

        binding.exit.setOnClickListener {
            disableMultipleClicking(it)
            // Set before navigating, so it is already true whether or not navigation happens.
            MainActivity.cameFromPremium = true
            AnalyticsManager.logEvent("exit from subscription screen")
            // Navigation is attempted only while the fragment is visible; isPremiumOpened is reset
            // either way.
            if (this.isVisible) {
                navigateSafe(R.id.action_premiumFragment_to_mainScreenFragment, R.id.premiumFragment)
            }
            MainActivity.isPremiumOpened = false
        }

        binding.restoreAccess.setOnClickListener {
            showCancelSub()
        }
        binding.licenseAgreement.setOnClickListener {
            val url =
                "https://voiceapps.example/2024/09/terms-conditions-for-fun-voice-changer.html"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        binding.privacyPolicy.setOnClickListener {
            val url =
                "https://voiceapps.example/2023/08/privacy-policy-for-magic-voice-changer.html"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
        binding.premiumBtn.setOnClickListener {
            disableMultipleClicking(it)
            AnalyticsManager.logEvent("clicked to get subscription")
            // Uses the application context, so the toast does not depend on this fragment's
            // context.
            Toast.makeText(requireContext().applicationContext, "Please Wait", Toast.LENGTH_SHORT).show()
            billingClient?.subscription(requireActivity())
        }


        App.mInstance?.billingManagerV5?.oneTimePurchaseDetails(
            requireActivity(),
            Constants.ITEM_SKU_PRO_USER_SUB
        )

        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                // With a discounted price of 0.99 and a full price of 4.99, for example, the text
                // reads 0.99/week for 2 weeks, then 4.99/week.
                binding.pricingText.text =
                    "${Constants.ONE_TIME_PURCHASE_PRICE_DISCOUNTED}" + "/week for 2 weeks, then ${Constants.ONE_TIME_PURCHASE_PRICE_FULL}" + "/week"
            }
        }
    }

    private fun requestPermissions() {
        // TIRAMISU is API 33, where READ_MEDIA_AUDIO applies instead of the storage permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_MEDIA_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Log.v("TAG", "Permission is granted")
            } else {
                // The answer arrives in onRequestPermissionsResult under code 102.
                requestPermissions(
                    permissionsT,
                    102
                )
            }
        } else if ((ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
                    == PackageManager.PERMISSION_GRANTED)
            && (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                    == PackageManager.PERMISSION_GRANTED)
        ) {
            Log.v("TAG", "Permission is granted")
        } else {
            requestPermissions(
                permissions,
                101
            )
        }
    }

    private fun showCancelSub() {

        // The link opens only when the string resource parses as a valid URL; otherwise the click
        // does nothing.
        if (URLUtil.isValidUrl(getString(R.string.cancel_subscription_url))) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.cancel_subscription_url))
                )
            )
        }

    }


    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            101 -> {
                // Only the first result is checked. For code 101 that is READ_EXTERNAL_STORAGE, so
                // a granted read with a denied write still sets hasGrantedPermissions to true. An
                // empty result array sets it to false.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("TAG", "Permission is granted")
                    MainActivity.hasGrantedPermissions = true
                } else {
                    MainActivity.hasGrantedPermissions = false
                    Log.v("TAG", "Permission is denied")
                }
            }

            // The audio permission result is only logged and changes no shared flag.
            102 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("TAG", "Permission is granted")
                } else {
                    Log.v("TAG", "Permission is denied")
                }
            }

            else -> {
                // Ignore all other
            }
        }

    }

    override fun onResume() {
        super.onResume()

        // The view must be focusable and focused, or the key listener below receives no key
        // events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Only the release of the back key is handled. It is routed through the exit button's
        // click, so back behaves exactly like exit, and returning true consumes it. Other key
        // events return false and pass on.
        requireView().setOnKeyListener { _, keyCode, event ->

            return@setOnKeyListener if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                Log.d("TAG", "onResume: backPressed")
                binding.exit.performClick()
                true

            } else {
                false
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Undoes the flag added in onCreateView, so other screens get normal window layout
            // again. Errors are swallowed as before.
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        } catch (e:Exception){}

    }


}
