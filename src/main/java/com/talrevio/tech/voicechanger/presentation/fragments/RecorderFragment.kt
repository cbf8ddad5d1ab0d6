/*
 * Shows a start screen whose buttons go to audio recording, video recording or back to the main
 * screen, each through navigateSafe from recorderFragment. Audio recording opens only when
 * RECORD_AUDIO is already granted; otherwise a dialog offers to open the system app-details
 * settings. The view gets a background sampled from the splash drawable and, when the ads manager
 * exists, a large banner with a shimmer placeholder. System back is wired in onResume to the same
 * destination as the back button.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.ads.AdSize
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentRecorderBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.setSampledBitmapAsBackground
import com.talrevio.tech.voicechanger.presentation.viewModels.RecordingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class RecorderFragment : Hilt_RecorderFragment() {
    /**
     * Scoped to the my_nav_graph back stack entry, so fragments requesting it with the same graph
     * id receive the same instance.
     */
    private val viewModel: RecordingViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)

    /**
     * Inflated once on first access without a parent container, so every onCreateView call on this
     * fragment instance returns the same root view.
     */
    private val binding by lazy {
        FragmentRecorderBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity null-check skips the color change when the fragment is not attached.
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.light_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.mainLay.setSampledBitmapAsBackground(resources, R.drawable.splash,2)
        // The safe calls mean no banner is requested when the app instance or its ads manager is
        // null.
        App.mInstance?.adsManager?.showBanner(
            requireContext(),
            AdSize.LARGE_BANNER,
            binding.adFrame, requireActivity().getString(R.string.ADMOB_BANNER_V2),
            binding.shimmerLayout
        )

        binding.startRecord.setOnClickListener {
            disableMultipleClicking(it)
            // Only the current grant is checked; no runtime request is made here, so a missing
            // grant goes straight to the dialog.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Permission is granted, proceed with the recording
                navigateSafe(R.id.action_recorderFragment_to_recordingFragment,
                    R.id.recorderFragment)
            } else {
                // Show permission denied dialog
                showPermissionDeniedDialog()
            }
        }

        binding.startVideo.setOnClickListener {
            disableMultipleClicking(it)
            navigateSafe(
                R.id.action_recorderFragment_to_videoRecordingFragment,
                R.id.recorderFragment
            )
        }
        binding.backBtn.setOnClickListener {
            disableMultipleClicking(it)
            navigateSafe(
                R.id.action_recorderFragment_to_mainScreenFragment,
                R.id.recorderFragment
            )
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume, so system back leads to the main screen just like the back
        // button.
        handleBackPress {
            navigateSafe(
                R.id.action_recorderFragment_to_mainScreenFragment,
                R.id.recorderFragment
            )
        }
    }

    private fun showPermissionDeniedDialog() {
        // Not cancelable, so it closes only through a button; Cancel has no listener and just
        // dismisses it.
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

    private fun openAppSettings() {
        // Opens the system app-details screen for the package named in the URI below; a null
        // activity skips the launch.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", "com.magicvoicechanger.soundeffect.funnyaudio", null)
        intent.data = uri
        activity?.startActivity(intent)
    }

}
