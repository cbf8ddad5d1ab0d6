/*
 * Shows the app's dashboard: it fills the screen with sampled background images and a native ad,
 * then wires the header buttons (remove-ads purchase, premium screen, drawer) and the four feature
 * buttons. Each feature button checks permissions where needed, bumps the shared App.adCounter and
 * navigates away from mainScreenFragment. Every time the view is created it also bumps
 * MainActivity.mainScreenViews, may show the rating dialog, and runs the ads consent flow. That
 * consent flow ends in a single Mobile Ads SDK initialization per fragment instance. From
 * onResume, a double press of back within two seconds ends the whole process.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.MobileAds
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentMainScreenBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.setSampledBitmapAsBackground
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.manager.AnalyticsManager
import com.talrevio.tech.voicechanger.manager.BillingManagerV5
import com.talrevio.tech.voicechanger.manager.GoogleMobileAdsConsentManager
import com.talrevio.tech.voicechanger.presentation.activities.MainActivity
import com.talrevio.tech.voicechanger.utils.SavePref
import com.talrevio.tech.voicechanger.utils.Utils
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class MainScreenFragment : Fragment() {
    private lateinit var googleMobileAdsConsentManager: GoogleMobileAdsConsentManager

    /**
     * Created on first access and kept for the fragment's whole life, so each onCreateView returns
     * the same root view and sets its listeners again.
     */
    private val binding by lazy { FragmentMainScreenBinding.inflate(layoutInflater) }
    /**
     * Read once when the fragment is constructed; if App.mInstance or its billing manager is null
     * at that moment, the no-ads button only logs and toasts.
     */
    private var billingClient: BillingManagerV5? = App.mInstance?.billingManagerV5

    companion object {
        var timesEntered = 0
    }

    private var drawerOpener: DrawerOpener? = null

    /**
     * drawerOpener stays null unless the host implements DrawerOpener, in which case the drawer
     * button does nothing.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerOpener) {
            drawerOpener = context
        }
    }

    interface DrawerOpener {
        fun openDrawer()
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext().applicationContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sets the status bar of the host window, not of this fragment, and nothing here restores it
     * when the user leaves the screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.apply {
            statusBarColor= ContextCompat.getColor(requireContext(),R.color.white)
        }
    }
    /**
     * Kept per fragment instance, so a new instance of this fragment may initialize the SDK again.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setSampledBitmapAsBackground(binding.savedlay,this.resources, R.drawable.savedaudio,2)
        setSampledBitmapAsBackground(binding.ttalay,this.resources, R.drawable.tta,2)
        setSampledBitmapAsBackground(binding.selectaudiolay,this.resources, R.drawable.blues,2)
        setSampledBitmapAsBackground(binding.recordlay,this.resources, R.drawable.splash,2)
        // A native ad is requested on every onCreateView; the shimmer layout is handed over along
        // with the ad frame.
        App.mInstance?.adsManager?.loadNativeAd(
            requireActivity(),
            binding.adFrame,
            AdsManager.NativeAdType.NOMEDIA_MEDIUM,
            getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),
            binding.shimmerLayout
        )


        // Starts a one-time purchase of the product id "remove_ads" from the hosting activity.
        binding.headerMain.noads.setOnClickListener {
            disableMultipleClicking(this@MainScreenFragment, it)
            AnalyticsManager.logEvent("clicked no ads icon on dashboard")
            showToast("Please wait")
            billingClient?.oneTimePurchase(requireActivity(), "remove_ads")
        }
        binding.headerMain.premium.setOnClickListener {
            disableMultipleClicking(this@MainScreenFragment, it)
            navigateSafe(R.id.action_mainScreenFragment_to_premiumFragment,R.id.mainScreenFragment)
        }
        binding.headerMain.drawerButton.setOnClickListener {
            drawerOpener?.openDrawer()
        }

        // MainActivity.mainScreenViews counts every time this view is created, including returns
        // from other screens. The rating check below fires only on the call where the count is
        // exactly 3.
        MainActivity.mainScreenViews = MainActivity.mainScreenViews + 1
        val shouldShowRateDialog =
            SavePref(requireContext()).getRateUsPref("ratings")
        Log.d("SavePref", "onCreateView: " + shouldShowRateDialog + ",,,,i" + "=" + MainActivity.mainScreenViews)
        // The check passes only when the stored value equals false and the counter is exactly 3,
        // so the dialog appears on the third view creation and not on the fourth or later.
        lifecycleScope.launch {
            if (SavePref(requireContext()).getRateUsPref("ratings") == false && MainActivity.mainScreenViews == 3)
                Utils.showRatingDialog(requireContext())
        }
        // Runs on every view creation; repeated runs cannot initialize the SDK twice because of
        // isMobileAdsInitializeCalled.
        showConsent()
        binding.recordAudio.setOnClickListener {

            disableMultipleClicking(this@MainScreenFragment, it)
            // When permission is already granted, the counter is bumped before navigating. When
            // permission comes back granted from recordAudioPermissionLauncher, the recorder opens
            // without bumping App.adCounter.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
                if (isVisible) {
                    App.adCounter++
                    navigateSafe(R.id.action_mainScreenFragment_to_recorderFragment,R.id.mainScreenFragment)
                }
            } else {
                requestRecordAudioPermission()
            }


        }
        // The counter and navigation happen only inside the callback, that is, only once storage
        // access is already granted.
        binding.selectAudio.setOnClickListener {
            disableMultipleClicking(this@MainScreenFragment, it)
            checkStoragePermissions {
                App.adCounter++
                navigateSafe(R.id.action_mainScreenFragment_to_audioSelectionFragment,R.id.mainScreenFragment)
            }
        }
        binding.textToAudio.setOnClickListener {
            disableMultipleClicking(this@MainScreenFragment, it)
            if (isVisible) {
                App.adCounter++
                navigateSafe(R.id.action_mainScreenFragment_to_textToAudioFragment,R.id.mainScreenFragment)
            }
        }
        binding.savedAudios.setOnClickListener {
            disableMultipleClicking(this@MainScreenFragment, it)
            if (isVisible) {
                checkStoragePermissions {
                    App.adCounter++
                    navigateSafe(R.id.action_mainScreenFragment_to_savedAudiosFragment,R.id.mainScreenFragment)
                }
            }
        }
        // Reset on every view creation of this screen, including returns from other screens.
        MainActivity.cameFromPremium = false
        setAnimation()
        return binding.root
    }

    /**
     * Runs func only if access is already granted; it never asks for permission, and instead
     * points the user to the settings screen. From API 33 only READ_MEDIA_AUDIO counts. Below API
     * 33 both read and write storage are needed, so on API 30 with read granted and write denied
     * the dialog appears and func does not run.
     */
    private fun checkStoragePermissions(func: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // For Android 13 (API 33) or higher
            val hasAudioPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_MEDIA_AUDIO
            )==PackageManager.PERMISSION_GRANTED
            if (hasAudioPermission) {
                func()
                Log.d("buildPermissions", "onCreateView: grantedd ")
            } else {
                showPermissionDeniedDialogStorage()
                Log.d("buildPermissions", "onCreateView:  not grantedd ")

            }
        } else {
            // For lower Android versions
            val hasReadPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )==PackageManager.PERMISSION_GRANTED
            val hasWritePermission = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )==PackageManager.PERMISSION_GRANTED
            if (hasReadPermission && hasWritePermission) {
                Log.d("buildPermissions", "onCreateView: grantedd ")
                func()
            } else {
                Log.d("buildPermissions", "onCreateView: grantedd ")
                showPermissionDeniedDialogStorage()
            }
        }
    }

    /** The button's running pulse; the binding outlives the view, so a new view stops the old one. */
    private var pulse: AnimatorSet? = null

    /**
     * Starting at 0 makes the first press always fall outside the window and show the toast.
     */
    private var backPressedTime: Long = 0
    private val doubleBackPressInterval = 2000 // 2 seconds
    override fun onResume() {
        super.onResume()
        handleBackPress {
            // Example: with presses at 10000 ms and 11500 ms, 10000 + 2000 > 11500, so the app
            // exits; a second press at 12500 ms would only show the toast again.
            if (backPressedTime + doubleBackPressInterval > System.currentTimeMillis()) {
                // Exit the app
                activity?.finishAffinity()
                // Ending the process also resets static state such as
                // MainActivity.mainScreenViews and timesEntered for the next launch.
                System.exit(0)
            } else {
                // Show a toast to press back again to exit
                Toast.makeText(requireContext(), "Press back again to exit", Toast.LENGTH_SHORT)
                    .show()
            }
            // Updated after every press, so the window always counts from the most recent press.
            backPressedTime = System.currentTimeMillis()
        }
    }

    /**
     * Pulses the no-ads icon between 90% and 110% scale, reversing forever at 1000 ms per pass.
     * Any earlier pulse is cancelled first, so that two sets never drive the same view.
     */
    private fun setAnimation() {
        val scaleX = ObjectAnimator.ofFloat(binding.headerMain.noads, "scaleX", 0.9f, 1.1f)
        val scaleY = ObjectAnimator.ofFloat(binding.headerMain.noads, "scaleY", 0.9f, 1.1f)
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleX.repeatMode = ObjectAnimator.REVERSE
        scaleY.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.REVERSE

        pulse?.cancel()
        val animatorSet = AnimatorSet()
        pulse = animatorSet
        animatorSet.duration = 1000
        animatorSet.play(scaleX).with(scaleY)
        animatorSet.start()

    }


    /**
     * Registered as a field initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. On denial the settings dialog appears only when
     * shouldShowRequestPermissionRationale returns false, as after the user has chosen not to be
     * asked again; in other denials nothing is shown.
     */
    private val recordAudioPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                navigateSafe(R.id.action_mainScreenFragment_to_recorderFragment,R.id.mainScreenFragment)
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        Manifest.permission.RECORD_AUDIO
                    )
                ) {
                    showPermissionDeniedDialog()
                }
            }
        }

    /**
     * Only reached from the record button when RECORD_AUDIO is not yet granted; the result is
     * handled by recordAudioPermissionLauncher.
     */
    private fun requestRecordAudioPermission() {
        recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }



    /**
     * Not cancelable by tapping outside; Cancel just closes it, and Settings leaves the app for
     * the system settings screen.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permission Required")
            .setMessage("This app requires access to record audio. Please grant the permission in the app settings.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ ->
                openAppSettings()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }

    /**
     * Goes through activity?, so nothing starts if the fragment is already detached.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", "com.magicvoicechanger.soundeffect.funnyaudio", null)
        intent.data = uri
        activity?.startActivity(intent)
    }

    /**
     * Same dialog shape as the audio one, but the Settings button goes through
     * openAppSettingsStorage.
     */
    private fun showPermissionDeniedDialogStorage() {
        AlertDialog.Builder(requireContext())
            .setTitle("Permission Required")
            .setMessage("This app requires access to storage. Please grant the permission in the app settings to continue.")
            .setCancelable(false)
            .setPositiveButton("Settings") { _, _ ->
                openAppSettingsStorage()
            }
            .setNegativeButton("Cancel", null)
            .show()
    }
    /**
     * Uses the fragment's own startActivity, which throws if the fragment is no longer attached to
     * an activity.
     */
    private fun openAppSettingsStorage() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package",  "com.magicvoicechanger.soundeffect.funnyaudio", null)
        intent.data = uri
        startActivity(intent)
    }
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Exit")
            .setMessage("Are you sure you want to exit the app?")
            .setPositiveButton("Exit") { _, _ ->
                activity?.finishAffinity()
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
            }

        val dialog = builder.create()
        dialog.show()
    }
    /**
     * Consent is gathered asynchronously while ads may also start right away from consent stored
     * in an earlier session. Both paths call initializeMobileAdsSdk, which lets only the first
     * call through.
     */
    private fun showConsent(){
        Log.d("MD5", "Google Mobile Ads SDK Version: " + MobileAds.getVersion())

        // Initialize the Google Mobile Ads consent manager.
        googleMobileAdsConsentManager =
            GoogleMobileAdsConsentManager.getInstance(requireContext().applicationContext)
        // The callback still checks canRequestAds after an error, so earlier stored consent can
        // still let ads start.
        googleMobileAdsConsentManager.gatherConsent(
            requireActivity()
        ) { consentError ->
            if (consentError != null) {
                // Consent not obtained in current session.
                Log.w("MD5", String.format("%s: %s", consentError.errorCode, consentError.message))
            }
            if (googleMobileAdsConsentManager.canRequestAds()) {
                initializeMobileAdsSdk()
            }

            // Rebuilding the options menu lets the host add a privacy settings entry when the
            // consent manager reports one is required.
            if (googleMobileAdsConsentManager.isPrivacyOptionsRequired) {
                // Regenerate the options menu to include a privacy setting.
               requireActivity().invalidateOptionsMenu()
            }
        }

        // This sample attempts to load ads using consent obtained in the previous session.
        if (googleMobileAdsConsentManager.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }

    private fun initializeMobileAdsSdk() {
        Log.d("TAG", "initializeMobileAdsSdk: ")
        // getAndSet returns the old value, so the first caller sees false and goes on, and every
        // later caller sees true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // The completion callback is left empty, so nothing in this screen waits for
        // initialization to finish.
        App.mInstance?.adsManager?.initSDK(requireContext()){
        }
    }


}
