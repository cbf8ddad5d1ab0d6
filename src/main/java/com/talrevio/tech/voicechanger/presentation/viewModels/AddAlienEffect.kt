/*
 * Builds a pitch- and speed-altered copy of the recording at filePath by running an ffmpeg filter
 * chain through FFmpegKit, storing the new path in outPath first. The encode runs asynchronously,
 * so the function returns before it finishes. The outcome reaches observers only through state,
 * and playback of the result starts on success.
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

suspend fun EffectsViewModel.applyAlienEffect(context: Context) {
    withContext(Dispatchers.IO) {

        // The millisecond timestamp in the name keeps each run from overwriting an earlier result
        // in the external cache.
        val output = context.externalCacheDir?.absolutePath + "/VoiceChanger${System.currentTimeMillis()}" + ".mp3"
        outPath = output
        Log.d("TagPAthViewModel", outPath)
        // asetrate reinterprets the samples at 11100 Hz, which shifts pitch and speed together.
        // The three atempo factors multiply to 4/3 × 1/2 × 3/4 = 0.5, and -ar 16000 resamples the
        // output.
        val cmd = "-y -i \"${filePath}\" -af asetrate=11100,atempo=4/3,atempo=1/2,atempo=3/4 -ar 16000 ${output}"
        FFmpegKit.executeAsync(cmd) { session ->
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            when {
                ReturnCode.isSuccess(session.returnCode) -> {
                    Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                    state.postValue(Response.Success)
                    // SUCCESS
                    Log.d("MyFFMPEG", "Command execution completed successfully.")
                    playAudio(output, context)
                }
                ReturnCode.isCancel(session.returnCode) -> {
                    Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                    state.postValue(Response.Cancelled)
                    // CANCEL
                    handler.post { Toast.makeText(context.applicationContext,"Cancelled",
                        Toast.LENGTH_SHORT).show() }
                    Log.d("MyFFMPEG", "Command execution cancel")
                }
                else -> {
                    // FAILURE
                    Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                    Log.d(
                        "MyFFMPEG", "Command execution Fail :  ${session.failStackTrace}"
                    )
                    state.postValue(Response.Error)
                }
            }
        }
    }
}
