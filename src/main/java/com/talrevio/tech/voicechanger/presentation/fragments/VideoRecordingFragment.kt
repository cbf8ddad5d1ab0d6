/*
 * Shows the video recording screen: it inflates its layout and gets a view model shared across the
 * navigation graph.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentVideoRecordingBinding
import com.talrevio.tech.voicechanger.presentation.viewModels.VideoRecordingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class VideoRecordingFragment : Hilt_VideoRecordingFragment() {
    /**
     * Inflated once, on first access, with the fragment's own inflater, so repeated calls reuse
     * one view tree.
     */
    private val binding by lazy {
        FragmentVideoRecordingBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to my_nav_graph, so fragments in that graph share one instance.
     */
    private val viewModel by hiltNavGraphViewModels<VideoRecordingViewModel>(R.id.my_nav_graph)
     override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container and saved state are not used.
        return binding.root
    }

}
