/*
 * Shows a list of audio files from a nav-graph-scoped view model and hands the chosen file's path
 * to a shared recording view model before navigating to the voices screen. Non-premium users pick
 * files of at most one minute directly, while longer files go through an ad-or-premium prompt.
 * Premium users skip the duration check. Both the header back button and system back navigate to
 * the main screen.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.AudioModel
import com.talrevio.tech.voicechanger.databinding.FragmentAudioSelectionBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.showToast
import com.talrevio.tech.voicechanger.extensions.visible
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.presentation.adapters.AudiosAdapter
import com.talrevio.tech.voicechanger.presentation.adapters.CallBackAudioSelection
import com.talrevio.tech.voicechanger.presentation.viewModels.AudioSelectionViewModel
import com.talrevio.tech.voicechanger.presentation.viewModels.RecordingViewModel
import com.talrevio.tech.voicechanger.utils.Utils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class AudioSelectionFragment : Hilt_AudioSelectionFragment(), CallBackAudioSelection {
    /**
     * Lazy inflation keeps one binding for the fragment's life, so a later onCreateView returns
     * the same view tree instead of inflating a new one.
     */
    private val binding by lazy {
        FragmentAudioSelectionBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only when a non-empty list arrives, so it must not be read before the first such
     * emission.
     */
    private lateinit var adapter: AudiosAdapter
    /**
     * Both view models are scoped to my_nav_graph, so other fragments in that graph share these
     * instances.
     */
    private val viewModel by hiltNavGraphViewModels<AudioSelectionViewModel>(R.id.my_nav_graph)
    /**
     * Its filePath is how the selected file reaches the voices screen; it is set just before each
     * navigation there.
     */
    private val effectViewModel by hiltNavGraphViewModels<RecordingViewModel>(R.id.my_nav_graph)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = activity?.window
        window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // For premium users, textView12 is hidden.
        if (App.isPremium){
            binding.textView12.gone()
        }
        // Safe calls mean no ad is requested when mInstance or adsManager is null.
        App.mInstance?.adsManager?.loadNativeAd(
            requireActivity(),
            binding.adFrame,
            AdsManager.NativeAdType.NOMEDIA_MEDIUM,
            getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),
            binding.shimmerLayout
        )

        // The animation shows until a non-empty list arrives; on an empty list it stays visible
        // and only a toast appears.
        binding.lottieAnimationView.visible()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Observing with viewLifecycleOwner stops updates when the view is destroyed. Each
        // emission builds a fresh adapter rather than updating the old one.
        viewModel.getAudioModel()
            .observe(viewLifecycleOwner) {
                if (it.isEmpty()){
                    Toast.makeText(requireContext().applicationContext, "no items", Toast.LENGTH_SHORT).show()
                } else{
                    binding.recyclerView.visible()
                    binding.lottieAnimationView.gone()
                    adapter = AudiosAdapter(requireActivity(), it,this)
                    binding.recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                }

            }

        binding.header.backBtn.setOnClickListener {
            // Handle back navigation
            navigateSafe(R.id.action_audioSelectionFragment_to_mainScreenFragment,R.id.audioSelectionFragment)
        }

        return binding.root
    }


    /**
     * Adapter callback for a tapped row; nothing happens when audio or its data path is null. For
     * example, a non-premium 45000 ms clip navigates at once, while a 90000 ms clip goes to the
     * ad-or-premium prompt.
     */
    override fun getItem(position: Int, holder: AudiosAdapter.MyViewHolder, audio: AudioModel?) {
        audio?.data?.let { filePath ->
            if (!App.isPremium) {
                val durationMs = getAudioDuration(filePath)
                if (durationMs <= 60000) { // 60000 ms = 1 minute
                    effectViewModel.filePath.value = filePath
                    navigateSafe(R.id.action_audioSelectionFragment_to_voicesFragment,R.id.audioSelectionFragment)
                } else {

                    // Longer clips reach the voices screen only through afterAdSuccess; onBuyPremium
                    // shows a toast and the premium sheet instead.
                    Utils.watchAdOrBuyPremium(
                        requireActivity(),
                        onBuyPremium = {
                            showToast("Audio is greater than 1 minute")
                            val premiumBottomSheet=PremiumBottomSheet()
                            if (premiumBottomSheet.isAdded) {
                                premiumBottomSheet.dismiss()
                            }
                            activity?.supportFragmentManager?.let {
                                premiumBottomSheet.show(
                                    it,
                                    premiumBottomSheet.tag
                                )
                            }
                            Log.w("AudioSelection", "Audio duration exceeds 1 minute: $filePath")
                        },
                        afterAdSuccess = {
                            effectViewModel.filePath.value = filePath
                            navigateSafe(R.id.action_audioSelectionFragment_to_voicesFragment,R.id.audioSelectionFragment)
                        }

                    )


                }
            } else {
                effectViewModel.filePath.value = filePath
                navigateSafe(R.id.action_audioSelectionFragment_to_voicesFragment,R.id.audioSelectionFragment)
            }
        }
    }
    /**
     * Reads the container's duration tag as a millisecond string. Any RuntimeException from
     * opening or reading is turned into null.
     */
    private fun getAudioDuration(pathToFile: String): Long {
        val retriever = MediaMetadataRetriever()
        val durationStr = try {
            retriever.setDataSource(pathToFile)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: RuntimeException) {
            null
        } finally {
            // Runs on both success and failure, so the retriever is released on every path.
            retriever.release()
        }
        // A file that cannot be opened, or a missing or non-numeric duration, becomes 0, so a
        // file whose length cannot be read passes the one-minute check below and is accepted.
        return durationStr?.toLongOrNull() ?: 0 // Duration in milliseconds
    }
    /**
     * The back handler is registered on each resume, and system back takes the same action as the
     * header button.
     */
    override fun onResume() {
        super.onResume()
        handleBackPress {
            navigateSafe(R.id.action_audioSelectionFragment_to_mainScreenFragment,R.id.audioSelectionFragment)
        }
    }
}
