/*
 * Adds a two-tap echo to the recording at filePath and writes it to a timestamped mp3 whose path
 * goes into outPath. FFmpegKit runs the command asynchronously. Its return code decides whether
 * state receives Success (then playback), Cancelled (with a toast) or Error.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

suspend fun EffectsViewModel.convertCave(context: Context) {

    val output = context.externalCacheDir?.absolutePath + "/VoiceChanger${System.currentTimeMillis()}" + ".mp3"
    outPath = output
    Log.d("TagPAthViewModel", outPath)
    // aecho takes an input gain of 0.8, an output gain of 0.9, delays of 500 and 1000 ms and
    // matching decays of 0.2 and 0.1. Echoes therefore return after half a second at 20% and after
    // one second at 10%. -y overwrites any existing file, and -ar 16000 sets the output rate.
    val cmd = "-y -i \"${filePath}\" -af \"aecho=0.8:0.9:500|1000:0.2|0.1\" -ar 16000 $output"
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
