/*
 * Plays one audio file at a time through one MediaPlayer and publishes position, duration,
 * percentage and paused state for a player UI. playAudioFile releases the old player, builds a new
 * one through setupMediaPlayer and prepares it asynchronously. The prepared listener starts
 * playback and begins a polling loop that reschedules itself every 100 ms while playing. After
 * releaseMediaPlayer the player is null, so every call does nothing until playAudioFile runs
 * again.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.media.MediaPlayer
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.IOException
import javax.inject.Inject

class SavedSuccessFragmentViewModel @Inject constructor() : ViewModel() {

    private val _currentPosition = MutableLiveData<Int>()
    val currentPosition: LiveData<Int> get() = _currentPosition

    private val _totalDuration = MutableLiveData<Int>()
    val totalDuration: LiveData<Int> get() = _totalDuration
    var isPaused = MutableLiveData<Boolean>(false)

    /**
     * Whole percent of playback, 0 to 100, derived from position over duration.
     */
    var percentageLiveData = MutableLiveData<Int>(0)
        private set
    private var mediaPlayer: MediaPlayer? = null

    init {
        // Initialize with default values
        setupMediaPlayer()
    }

    /**
     * The listeners read the mediaPlayer property, not the apply receiver, so they act on
     * whichever player is current when they fire.
     */
    private fun setupMediaPlayer() {
        _currentPosition.value = 0
        _totalDuration.value = 0

        // Initialize MediaPlayer
        mediaPlayer = MediaPlayer().apply {
            setOnPreparedListener {
                mediaPlayer?.start()
                // The duration is only known after preparation, so it is published here rather
                // than in playAudioFile.
                _totalDuration.value = mediaPlayer?.duration ?: 0
                updateSeekBarProgress()
            }
            setOnCompletionListener {
                // Left completed, not stopped, so playPause can rewind and start it again
                isPaused.value = true
                _currentPosition.value = 0
            }
        }
    }

    /**
     * Publishes the player's position and percentage. It polls only while playing; when paused, it
     * publishes once and stops.
     */
    private fun updateSeekBarProgress() {
        val totalDuration = mediaPlayer?.duration ?: 0 // Handle if mediaPlayer is null
        val currentPosition = mediaPlayer?.currentPosition ?: 0 // Handle if mediaPlayer is null

        if (mediaPlayer?.isPlaying == true) {
            _currentPosition.value = currentPosition
            this.totalDuration.value?.let {
                percentageLiveData.value = calculatePercentage(currentPosition, it)
            }
            // The loop ends once the position reaches the duration or playback stops.
            if (currentPosition < totalDuration) {
                // Handler() binds to the calling thread's looper, here the main thread from the
                // listener or playPause.
                Handler().postDelayed({
                    updateSeekBarProgress()
                }, 100) // Update every 100 milliseconds
            }
        } else if (mediaPlayer?.isPlaying == false && currentPosition < totalDuration) {
            _currentPosition.value = currentPosition
            this.totalDuration.value?.let {
                percentageLiveData.value = calculatePercentage(currentPosition, it)
            }
        }
    }

    fun playAudioFile(filePath: String) {
        mediaPlayer?.release() // The old player is let go before it is replaced
        setupMediaPlayer() // Reinitialize MediaPlayer
        try {
            mediaPlayer?.setDataSource(filePath)
            mediaPlayer?.prepareAsync() // Prepare asynchronously to avoid blocking the main thread

        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    fun stopAudio() {
        mediaPlayer?.stop()
    }

    fun pauseAudio() {
        mediaPlayer?.pause()
    }

    fun playPause() {
        if (mediaPlayer?.isPlaying == true) {
            mediaPlayer?.pause()
            isPaused.value = true
        } else {
            if (mediaPlayer?.currentPosition == mediaPlayer?.duration) {
                mediaPlayer?.seekTo(0)
            }
            mediaPlayer?.start()
            // Restarts the polling loop, which ended when playback paused or completed.
            updateSeekBarProgress()
            isPaused.value = false
        }
    }

    fun seekTo(position: Int) {
        mediaPlayer?.seekTo(position)
    }

    fun releaseMediaPlayer() {
        mediaPlayer?.release()
        _currentPosition.value = 0
        _totalDuration.value = 0
        mediaPlayer = null
    }

    private fun calculatePercentage(currentPosition: Int, totalDuration: Int): Int {
        // Guards against a zero duration before preparation. Example: 333 of 1000 ms gives 33.3,
        // truncated to 33.
        return if (totalDuration > 0) {
            (currentPosition.toFloat() / totalDuration.toFloat() * 100).toInt()
        } else {
            0
        }
    }
}
