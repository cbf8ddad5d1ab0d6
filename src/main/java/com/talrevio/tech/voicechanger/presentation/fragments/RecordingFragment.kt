/*
 * Recording starts when the view is built. The audio is encoded as AAC into a timestamped .m4a
 * file in the external cache, or in the internal cache when there is none. A main-thread ticker
 * redraws the timer and feeds the visualizer every 100 ms. The stop button, the back button and
 * system back all call stopRecording, which releases the recorder and clears it. Only the stop
 * button uses the result: when the recording was saved, it publishes the path and navigates to the
 * voices screen. The two back routes navigate to the recorder screen whatever the result.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.google.android.gms.ads.AdSize
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.databinding.FragmentRecordingBinding
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.extensions.disableMultipleClicking
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.handleBackPress
import com.talrevio.tech.voicechanger.extensions.navigateSafe
import com.talrevio.tech.voicechanger.extensions.setSampledBitmapAsBackground
import com.talrevio.tech.voicechanger.extensions.visible
import com.talrevio.tech.voicechanger.presentation.viewModels.RecordingViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Locale

/**
 * Records the microphone into the app's cache while the timer and the visualizer run; stop hands
 * the file to the voices screen through the nav-graph RecordingViewModel.
 */
@AndroidEntryPoint(Fragment::class)
class RecordingFragment : Hilt_RecordingFragment() {
    /**
     * Created lazily once per fragment instance and reused for every onCreateView.
     */
    private val binding by lazy { FragmentRecordingBinding.inflate(layoutInflater) }
    /**
     * Scoped to the nav graph, so the voices screen reads the same filePath.
     */
    private val viewModel: RecordingViewModel by hiltNavGraphViewModels(R.id.my_nav_graph)

    /**
     * Null whenever nothing is recording, so pause, resume and stop do nothing then.
     */
    private var recorder: MediaRecorder? = null
    private var outputPath = ""
    /**
     * Bound to the main looper so the ticker can update views.
     */
    private val handler = Handler(Looper.getMainLooper())

    /** Recorded time before the current stretch, and when the current stretch started. */
    private var recordedMillis = 0L
    private var resumedAt = 0L
    private var isPaused = false

    private val ticker = object : Runnable {
        override fun run() {
            // Example: 5000 ms already recorded plus a stretch running 2500 ms gives 7500 ms,
            // which is 7 s and shows "00:07". At 83 s it shows "01:23".
            val elapsed = recordedMillis + if (isPaused) 0 else SystemClock.elapsedRealtime() - resumedAt
            val seconds = elapsed / 1000
            binding.timelineTextView.text =
                String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
            if (!isPaused) {
                // maxAmplitude returns the peak since the previous call, so each sample is the
                // peak over about one tick.
                recorder?.let { binding.visualizer.addAmp(it.maxAmplitude) }
            }
            // Reposts itself indefinitely; only removeCallbacks in stopRecording ends the loop.
            handler.postDelayed(this, 100)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.light_theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.mainLay.setSampledBitmapAsBackground(resources, R.drawable.splash, 2)
        // If App.mInstance or its adsManager is null, no banner is requested.
        App.mInstance?.adsManager?.showBanner(
            requireContext(),
            AdSize.LARGE_BANNER,
            binding.adFrame, getString(R.string.ADMOB_BANNER_V2),
            binding.shimmerLayout
        )
        // Recording starts right away, so only pause is offered at first.
        binding.play.gone()
        binding.pause.setOnClickListener {
            disableMultipleClicking(it)
            pauseRecording()
        }
        binding.play.setOnClickListener {
            disableMultipleClicking(it)
            resumeRecording()
        }
        binding.stopRecord.setOnClickListener {
            disableMultipleClicking(it)
            // When stop fails, the path is not published and the screen stays.
            if (stopRecording()) {
                viewModel.filePath.value = outputPath
                navigateSafe(R.id.action_recordingFragment_to_voicesFragment, R.id.recordingFragment)
            }
        }
        binding.backBtn.setOnClickListener {
            disableMultipleClicking(it)
            leave()
        }
        startRecording()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The back handler is registered on every resume.
        handleBackPress { leave() }
    }

    /**
     * The stop result is ignored here; the screen is left either way.
     */
    private fun leave() {
        stopRecording()
        navigateSafe(R.id.action_recordingFragment_to_recorderFragment, R.id.recordingFragment)
    }

    private fun startRecording() {
        val folder = requireContext().externalCacheDir ?: requireContext().cacheDir
        outputPath = File(folder, "Recording${System.currentTimeMillis()}.m4a").absolutePath
        val mediaRecorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(requireContext()) else MediaRecorder()
        try {
            // MediaRecorder needs this order: source, then format, then encoder and settings, then
            // prepare, then start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            mediaRecorder.setAudioSamplingRate(44100)
            mediaRecorder.setAudioEncodingBitRate(128000)
            mediaRecorder.setOutputFile(outputPath)
            mediaRecorder.prepare()
            mediaRecorder.start()
        } catch (e: Exception) {
            Log.e("RecordingFragment", "startRecording: ${e.message}")
            // On failure the recorder stays null and the ticker is not posted, so later pause,
            // resume and stop do nothing, and stop returns false.
            mediaRecorder.release()
            Toast.makeText(requireContext().applicationContext, "Unable to record", Toast.LENGTH_SHORT).show()
            return
        }
        recorder = mediaRecorder
        // Set only after start succeeds, so the first stretch is timed from when recording
        // actually began.
        resumedAt = SystemClock.elapsedRealtime()
        handler.post(ticker)
    }

    private fun pauseRecording() {
        val mediaRecorder = recorder ?: return
        if (isPaused) return
        mediaRecorder.pause()
        // Adds the finished stretch to the total; resumeRecording starts a new stretch.
        recordedMillis += SystemClock.elapsedRealtime() - resumedAt
        isPaused = true
        binding.pause.gone()
        binding.play.visible()
    }

    private fun resumeRecording() {
        val mediaRecorder = recorder ?: return
        if (!isPaused) return
        mediaRecorder.resume()
        resumedAt = SystemClock.elapsedRealtime()
        isPaused = false
        binding.play.gone()
        binding.pause.visible()
    }

    /** Stops and releases the recorder; true when a recording was saved. */
    private fun stopRecording(): Boolean {
        // Removed before the null check, so the ticker stops even if no recorder ever started.
        handler.removeCallbacks(ticker)
        val mediaRecorder = recorder ?: return false
        // Cleared before stop, so a second call returns false at once instead of stopping twice.
        recorder = null
        return try {
            mediaRecorder.stop()
            true
        } catch (e: RuntimeException) {
            Log.e("RecordingFragment", "stopRecording: ${e.message}")
            false
        } finally {
            // Released on both success and failure.
            mediaRecorder.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Covers leaving the screen by any other route, so the microphone is freed.
        stopRecording()
    }
}
