/*
 * Shows a splash screen with a background bitmap, waits five seconds, then moves the user on. The
 * ads-free preference decides whether navigation happens at once or only after the app-level
 * app-open ad reports completion through a callback. On both paths the premium preference picks
 * the destination: the main screen if premium, otherwise the premium screen.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentSplashBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.setSampledBitmapAsBackground
import com.talrevio.tech.voicechanger.manager.PreferencesManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashFragment : Fragment() {

    /**
     * Inflated on first access in onCreateView, then reused for the fragment's lifetime.
     */
    private val binding: FragmentSplashBinding by lazy {
        FragmentSplashBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView returns and tints the host activity's status bar with the light
        // theme color.
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.light_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = binding.mainLayout
        view.setSampledBitmapAsBackground(resources, R.drawable.splash)
        // Hold the splash, then either navigate directly (ads-free) or show an app-open ad first
        lifecycleScope.launch {
            // A five-second hold. The coroutine runs in the fragment's lifecycleScope, so it is
            // cancelled, and never navigates, if the fragment is destroyed first.
            delay(5000)
            if (App.mInstance?.preferencesManager?.getBoolean(PreferencesManager.Key.IS_APP_ADS_FREE,false)!!) {
                if (App.instance.preferencesManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM,false))
                    navigateSafe(R.id.action_splashFragment_to_mainScreenFragment, R.id.splashFragment)
                else
                    navigateSafe(R.id.action_splashFragment_to_premiumFragment, R.id.splashFragment)
            } else {
                try {
                    if (App.mInstance != null) {
                        // In this path navigation happens only inside onShowAdComplete, so the
                        // splash stays visible until the ad flow calls back.
                        App.mInstance!!.showAdIfAvailable(
                            requireActivity(),
                            object : App.OnShowAdCompleteListener {
                                override fun onShowAdComplete() {
                                    if (App.instance.preferencesManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM,false))
                                        navigateSafe(R.id.action_splashFragment_to_mainScreenFragment, R.id.splashFragment)
                                    else
                                        navigateSafe(R.id.action_splashFragment_to_premiumFragment, R.id.splashFragment)
                                }
                            })
                    }
                }catch (e:Exception){
                    // Any exception while starting the ad flow skips the premium check and goes
                    // straight to the premium screen. One example is requireActivity throwing on a
                    // detached fragment.
                    navigateSafe(R.id.action_splashFragment_to_premiumFragment, R.id.splashFragment)

                }
            }
        }

        // Inflate the layout for this fragment
        return binding.root
    }
}
