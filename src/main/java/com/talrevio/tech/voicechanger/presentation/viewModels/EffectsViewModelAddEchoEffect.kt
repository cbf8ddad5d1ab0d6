/*
 * Adds an echo to the recording at filePath with a single FFmpeg filter and plays the result.
 * outPath is set to the timestamped destination before the asynchronous run, and the callback
 * reports success, cancellation or failure through state.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

internal fun EffectsViewModel.convertEcho(context: Context) {
    // The currentTimeMillis value in the name gives each call made in a different millisecond its
    // own output file.
    val destinationPath =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    outPath = destinationPath
    Log.d("TagPAthViewModel", outPath)

    // -y lets FFmpeg overwrite an existing output. aecho takes an input gain of 1.5, an output
    // gain of 0.7, one reflection 1500 ms later, and a decay of 0.5 for that reflection.
    val ffmpegCommand =
        "-y -i \"$filePath\" -af aecho=1.5:0.7:1500:0.5 $destinationPath"

    FFmpegKit.executeAsync(ffmpegCommand) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
        if (ReturnCode.isSuccess(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            state.postValue(Response.Success)
            Log.d("MyFFMPEG", "Command execution completed successfully.")
            playAudio(destinationPath, context)
        } else if (ReturnCode.isCancel(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            state.postValue(Response.Cancelled)
            handler.post { Toast.makeText(context.applicationContext, "Cancelled", Toast.LENGTH_SHORT).show() }
            Log.d("MyFFMPEG", "Command execution cancel")
        } else {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            Log.d("MyFFMPEG", "Command execution Fail :  " + session.failStackTrace)
            state.postValue(Response.Error)
        }
    }
}
