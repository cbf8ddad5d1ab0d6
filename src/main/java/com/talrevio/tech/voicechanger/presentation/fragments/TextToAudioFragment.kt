/*
 * Turns typed text into speech and a cached audio file, then hands the file's path on to the
 * voices screen. A TextToSpeech engine is made with each view and reports back through onInit,
 * which sets US English and enables the start button. The start button both speaks the text and
 * writes it to a fixed cache file, and it publishes that path to the nav-graph-scoped
 * RecordingViewModel. The download button, also reached from the change-voice button, runs start
 * and attaches a progress listener. That listener locks touches while synthesis runs and navigates
 * once the file utterance finishes. Back presses are ignored while the progress view is shown.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentTextToAudioBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.visible
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.presentation.viewModels.RecordingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class TextToAudioFragment : Hilt_TextToAudioFragment(), TextToSpeech.OnInitListener {
    /**
     * Inflated once per fragment instance, so a view rebuilt by onCreateView reuses the same
     * binding and root.
     */
    internal val binding by lazy { FragmentTextToAudioBinding.inflate(layoutInflater) }
    private var tts: TextToSpeech? = null
    /**
     * Scoped to my_nav_graph, so the file path stored here is shared with other destinations in
     * that graph.
     */
    private val recordingViewModel: RecordingViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)
    var pathToSaveAudioAt = ""
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor = ContextCompat.getColor(requireContext(), R.color.white)

    }
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        App.mInstance?.adsManager?.loadNativeAd(
            requireActivity(),
            binding.adFrame,
            AdsManager.NativeAdType.NOMEDIA_MEDIUM,
            getString(R.string.ADMOB_NATIVE_WITHOUT_MEDIA_V2),
            binding.shimmerLayout
        )
        // Every synthesis writes to this one fixed name, so each new run overwrites the previous
        // temporary file.
        pathToSaveAudioAt = requireContext().externalCacheDir?.absolutePath + "/TextToSpeechTemp.mp3"
        // A view built again after the back stack binds a new engine; the old one is let go.
        tts?.shutdown()
        // Construction is asynchronous: the engine is usable only after it calls onInit on this
        // fragment.
        tts= TextToSpeech(requireContext(), this)
        binding.start.setOnClickListener {
            disableMultipleClicking(it)
            if (binding.editText.text.isNullOrEmpty()){
                Toast.makeText(requireContext().applicationContext, "Enter text to process." , Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.proggress.visible()
            val text = binding.editText.text.toString()
            // QUEUE_FLUSH drops anything still queued. The empty utterance id is how onDone tells
            // this spoken pass apart from the file pass.
            var speechStatus = tts?.speak(text, TextToSpeech.QUEUE_FLUSH, null, "")
            saveToAudioFile(binding.editText.text.toString().trim())
            // The path is published when the click is handled, before the engine has finished
            // writing the file.
            recordingViewModel.filePath.value = pathToSaveAudioAt
            Log.d("pathtofile","getItem: $pathToSaveAudioAt")
            // speak only reports whether the request was queued, so SUCCESS hides the progress at
            // once, and the listener's onStart may show it again.
            if (speechStatus == TextToSpeech.ERROR) {
                binding.proggress.gone()
                Toast.makeText(requireContext().applicationContext, "some error occured.try again" , Toast.LENGTH_SHORT).show()
            } else if (speechStatus == TextToSpeech.SUCCESS) {
                binding.proggress.gone()
            }
        }

        binding.header.backBtn.setOnClickListener {
            disableMultipleClicking(it)
            navigateSafe(R.id.action_textToAudioFragment_to_mainScreenFragment, R.id.textToAudioFragment)
        }

        binding.header.download.setOnClickListener {
            disableMultipleClicking(it)
            // Start runs first and the listener is attached afterward. Until this button has been
            // pressed on the current engine, no listener exists, so a plain start click never
            // leads to navigation.
            binding.start.performClick()
            tts?.setOnUtteranceProgressListener(
                object : UtteranceProgressListener() {
                    // This is called for both the spoken utterance and the file one, so the flag
                    // is set twice. Because onDone skips the spoken id, touches stay blocked until
                    // the file's onDone or an error.
                    override fun onStart(utteranceId: String?) {
                        Handler(Looper.getMainLooper()).post {
                            binding.proggress.visible()
                            // Blocks all touches on the activity while speech plays; onDone, onError
                            // and onDestroy clear this flag again.
                            activity?.window?.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                        }
                    }

                    override fun onDone(utteranceId: String?) {
                        // The spoken utterance ends before the file is written; only the file's,
                        // named by its path, moves on.
                        if (utteranceId != pathToSaveAudioAt) return
                        Handler(Looper.getMainLooper()).post {
                            // This screen stays on the back stack, so onDestroy does not clear it.
                            activity?.window?.clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                            navigateSafe(R.id.action_textToAudioFragment_to_voicesFragment, R.id.textToAudioFragment)
                        }
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                        // A failure of either utterance hides the progress view and restores
                        // touch.
                        Handler(Looper.getMainLooper()).post {
                            binding.proggress.gone()
                            activity?.window?.clearFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                        }
                    }
                }
            )
        }

        binding.changeVOice.setOnClickListener {

            binding.header.download.performClick()
        }

        return binding.root
    }

    private fun saveToAudioFile(trim: String) {
        // The utterance id is the path itself, which is the value onDone compares against.
        tts?.synthesizeToFile(trim, null, File(pathToSaveAudioAt), pathToSaveAudioAt)

    }

    override fun onInit(status: Int) {

        // The progress view is hidden only once the engine is ready, and any other status leaves
        // the screen as it was.
        if (status == TextToSpeech.SUCCESS) {
            binding.proggress.gone()
            val result = tts?.setLanguage(Locale.US)

            if (result == TextToSpeech.LANG_MISSING_DATA
                || result == TextToSpeech.LANG_NOT_SUPPORTED
            ) {
                Log.e("TTS", "The Language not supported!")
              Toast.makeText(requireContext().applicationContext, "The Language not supported!" , Toast.LENGTH_SHORT).show()
            } else {
                // Start is enabled only when the US locale is usable.
                binding.start.isEnabled = true
            }
        }
    }

    override fun onDestroy() {
        if (tts != null) {
            // stop drops the current and queued utterances before shutdown releases the engine.
            // The touch lock is then cleared in case onDone never arrived.
            tts!!.stop()
        }
        if (tts != null) {
            tts!!.shutdown()
        }
        activity?.window?.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        handleBackPress {
            // Back presses do nothing while progress is showing. Otherwise they lead to the main
            // screen like the header's back button.
            if (binding.proggress.isVisible) {
                return@handleBackPress
            }
            navigateSafe(R.id.action_textToAudioFragment_to_mainScreenFragment, R.id.textToAudioFragment)
        }
    }
}
