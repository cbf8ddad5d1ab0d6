/*
 * Slows the user's audio to half speed and resamples it to 16 kHz, writing a timestamped MP3 in
 * the external cache. Unlike the effects built through getCmdAddEffect, this FFmpeg command is
 * written out directly. The asynchronous session result becomes a Response on state, and playback
 * follows on success.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EffectsViewModel.applySlowMoEffect(context: Context) {
    withContext(Dispatchers.IO) {
        val outputFilePath =
            "${context.externalCacheDir?.absolutePath}/VoiceChanger" + System.currentTimeMillis() + ".mp3"
        outPath = outputFilePath
        Log.d("TagPAthViewModel", "$outPath")

        // -y overwrites any existing output file. atempo=0.5 stretches time without shifting
        // pitch, so a 10 s clip becomes about 20 s, and -ar 16000 sets the output sample rate.
        val command: String =
            "-y -i \"$filePath\" -af atempo=0.5 -ar 16000 $outputFilePath"

        FFmpegKit.executeAsync(command) { session ->
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)

            if (ReturnCode.isSuccess(session.returnCode)) {
                Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
                state.postValue(Response.Success)
                Log.d("MyFFMPEG", "Command execution completed successfully.")
                playAudio(outputFilePath, context)
            } else if (ReturnCode.isCancel(session.returnCode)) {
                Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
                state.postValue(Response.Cancelled)
                // A cancelled session also shows a short Toast, posted through handler rather than
                // raised directly inside the FFmpegKit callback.
                handler.post { Toast.makeText(
                    context.applicationContext,
                    "Cancelled",
                    Toast.LENGTH_SHORT
                ).show() }
                Log.d("MyFFMPEG", "Command execution cancel")
            } else {
                Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
                Log.d("MyFFMPEG", "Command execution Fail :  " + session.failStackTrace)
                state.postValue(Response.Error)
            }
        }
    }
}
