/*
 * Shows a saving screen with a native ad, then copies the audio file held by the effects view
 * model into the gallery. A progress bar and percentage label animate from 0 to 100 over seven
 * seconds while a coroutine waits the same seven seconds before starting the save. A successful
 * save stores the resulting path in the shared view model and opens the success screen, a failed
 * save returns to the main screen, and a blank path only shows a toast. The lazily inflated
 * binding is shared by the ad call, the animator and the coroutine.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.animation.ValueAnimator
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentAudioSavingBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.saveAudioToGallery
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.presentation.viewModels.EffectsViewModel
import com.talrevio.tech.voicechanger.presentation.viewModels.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class AudioSavingFragment : Hilt_AudioSavingFragment() {

    /**
     * Inflated on first access, which is the ad call in onCreateView, so the animator and the
     * coroutine update the same views that onCreateView returns.
     */
    private val binding by lazy { FragmentAudioSavingBinding.inflate(layoutInflater) }
    /**
     * Both view models are scoped to the nav graph, so the saved path set on an earlier screen is still
     * readable here.
     */
    private val effectViewModel: EffectsViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    private val sharedViewModel: SharedViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Change status bar color for this fragment
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.light_theme)

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        App.mInstance?.adsManager?.loadNativeAd(
            requireActivity(),
            binding.adFrame,
            AdsManager.NativeAdType.MEDIUM_TYPE,
            getString(R.string.ADMOB_NATIVE_WITH_MEDIA_V2),
            binding.shimmerLayout
        )

        // The path is read once here, so the coroutine saves whatever value was set before this
        // view was created.
        val path = effectViewModel.getSavedPath()
        Log.d("TAGPaths", "onCreateView: $path")

        // Its duration matches the coroutine delay below, so the bar shows 100% at about the
        // moment the save begins.
        val animator = ValueAnimator.ofInt(0, 100).apply {
            addUpdateListener { animation ->
                val animatedValue = animation.animatedValue as Int
                binding.customSeekBars.setProgress(animatedValue)
                binding.percentage.text = "$animatedValue%"  // Update the percentage TextView
            }
            duration = 7000 // 7 seconds
        }
        animator.start()

        // Tied to the fragment's lifecycle, so leaving the fragment before seven seconds pass
        // cancels the save.
        lifecycleScope.launch {
             delay(7000)
             // A blank path skips both the save and all navigation, so the user stays on this
             // screen.
             if (path.isNotBlank() && path.isNotEmpty()){

                 Log.d("filenameChnagge", "onCreateView: path:$path")
                 // The first block handles success and the second handles failure; the saved file
                 // is written as audio/x-wav.
                 path.saveAudioToGallery(requireContext() ,"audio/x-wav" ,{
                     // A null result still shows the success toast and navigates, but no path is
                     // stored in the shared view model.
                     if(it!= null) {
                         sharedViewModel.savePathOfSavedAudio(it)
                         Log.d("filenameChnagge", "onCreateView: path:$it")
                     }

                     Toast.makeText(requireContext().applicationContext, "Saved Successfully", Toast.LENGTH_SHORT).show()
                     navigateSafe(
                         this@AudioSavingFragment,
                         R.id.action_audioSavingFragment_to_savedSuccessFragment,
                         R.id.audioSavingFragment
                     )
                 }, {
                     Log.d("TAG", "onCreateView: ")
                     navigateSafe(
                         this@AudioSavingFragment,
                         R.id.action_audioSavingFragment_to_mainScreenFragment,
                         R.id.audioSavingFragment
                     )
                 })
             }else{
                 Toast.makeText(requireContext().applicationContext, "Failed to download.", Toast.LENGTH_SHORT).show()

             }

            }



        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Registered again on every resume, with an empty block.
        handleBackPress( this){

        }
    }



}
