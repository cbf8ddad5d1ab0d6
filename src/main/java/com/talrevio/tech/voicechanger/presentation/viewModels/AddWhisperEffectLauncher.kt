/*
 * Runs the whisper conversion on Dispatchers.IO and returns once FFmpeg's asynchronous command is
 * queued, not when it finishes.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun applyWhisperEffect(context: Context, model: EffectsViewModel) {
    withContext(Dispatchers.IO) {
        convertWhisper(context, model)
    }
}
