/*
 * Reverses the recording at filePath into a new timestamped mp3 in the external cache, recording
 * that path in outPath before launching FFmpegKit asynchronously. Completion is reported only
 * through state: Success followed by playback, Cancelled with a toast, or Error for any other
 * return code.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

suspend fun EffectsViewModel.convertBackward(context: Context) {
    val output = context.externalCacheDir?.absolutePath + "/VoiceChanger${System.currentTimeMillis()}" + ".mp3"
    outPath = output
    Log.d("TagPAthViewModel", outPath)
    // The areverse filter needs the whole clip before it can emit its first sample, so memory use
    // grows with the length of the recording.
    val cmd = getCmdAddEffect(filePath, outPath , "-af areverse" )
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
                // postValue is used because this callback runs off the main thread; the toast is
                // likewise posted through handler rather than shown directly.
                state.postValue(Response.Cancelled)
                // CANCEL
                handler.post { Toast.makeText(context.applicationContext, "Cancelled",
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
