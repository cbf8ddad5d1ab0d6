/*
 * Formats one playback position as an elapsed-time label and a seek bar percentage, then writes
 * both to the fragment's views on the main dispatcher, so callers may run the calculations on a
 * background coroutine.
 */
package com.talrevio.tech.voicechanger.presentation.fragments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DurationUpdater(
    private val fragment: VoicesFragment, private val currentPosition: Int
) {
    suspend fun update() {
        val formattedTime = fragment.formatDuration(currentPosition)
        // A duration the view model has not published yet is read as 0.
        val duration = fragment.effectViewModel.duration.value ?: 0
        val progressPercentage = fragment.calculatePercentage(currentPosition, duration)

        withContext(Dispatchers.Main) { // Switch to Main thread for UI updates
            fragment.binding.currentDuration.text = formattedTime
            fragment.binding.seekBarmusic.progress = progressPercentage
        }
    }
}
