/*
 * Lets the user shape an audio effect with sliders and apply it to a file chosen on another
 * screen. The file path arrives through the nav-graph-scoped shared view model; it is forwarded to
 * this screen's view model and kept locally for the apply button. Every slider change simulates a
 * click on that button, which sends the current slider values plus fixed constants to addEffect.
 * The view model's state then drives the progress indicator and toast messages.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.Response
import com.talrevio.tech.voicechanger.databinding.FragmentCustomEditBinding
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.visible
import com.talrevio.tech.voicechanger.presentation.viewModels.CustomEditViewModel
import com.talrevio.tech.voicechanger.presentation.viewModels.SharedViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CustomEditFragment : Hilt_CustomEditFragment() {
    /**
     * Inflated on first access and reused for the fragment's lifetime.
     */
    private val binding by lazy { FragmentCustomEditBinding.inflate(layoutInflater) }
    /**
     * Scoped to my_nav_graph, so every screen in that graph shares this instance and its file
     * path.
     */
    private val sharedViewModel: SharedViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    private val viewModel: CustomEditViewModel by viewModels()
    /**
     * Latest path from the shared view model, read when the apply button is clicked.
     */
    private var filepath = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        sharedViewModel.filePath.observe(viewLifecycleOwner) {
            viewModel.setFilePath(it)
            filepath = it
        }

        slidersChangeListener()

        binding.addEffect.setOnClickListener {
            // Pitch is divided by 16000 in Float before widening, so a slider at 8000 sends 0.5. A
            // delay of 0 is sent as 1.0 and a decay of 0 as 0.01; any other value passes through
            // unchanged.
            viewModel.addEffect(
                requireContext(),
                filepath,
                (binding.seekBartempoPitch.value / 16000).toDouble(),
                binding.seekBartemporate.value.toDouble(),
                binding.seekBarpanning.value.toDouble(),
                500.0,
                binding.seekBarbnadwidth.value.toDouble(),
                binding.seekBarGain.value.toDouble(),
                1.0,
                1.0,
                (if (binding.seekBardelay.value == 0.0f) 1.0 else binding.seekBardelay.value.toDouble()),
                (if (binding.seekBardecay.value == 0.0f) 0.01 else binding.seekBardecay.value.toDouble())

            )
        }

        // Error and Cancelled hide the progress indicator and show a toast, Loading shows it, and
        // Success only hides it.
        viewModel.state.observe(viewLifecycleOwner) { response ->
            when (response) {

                Response.Error -> {
                    binding.progress.gone()
                    Toast.makeText(
                        requireContext(),
                        "Error",
                        Toast.LENGTH_SHORT
                    ).show()

                }

                is Response.Loading -> {
                    binding.progress.visible()
                }

                Response.Success -> {
                    binding.progress.gone()

                }

                Response.Cancelled -> {
                    binding.progress.gone()
                    Toast.makeText(context?.applicationContext, "Cancelled", Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

        return binding.root
    }

    // Re-applies the effect whenever any slider value changes.
    private fun slidersChangeListener() {
        // Each listener ignores value and fromUser, so programmatic changes re-apply the effect
        // just as user drags do.
        binding.seekBarpanning.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }

        binding.seekBardecay.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }

        binding.seekBardelay.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }
        binding.seekBarbnadwidth.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }
        binding.seekBardelay.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }
        binding.seekBartemporate.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }
        binding.seekBarGain.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }
        binding.seekBartempoPitch.addOnChangeListener { _, value, fromUser ->
            binding.addEffect.performClick()
        }

    }

}
