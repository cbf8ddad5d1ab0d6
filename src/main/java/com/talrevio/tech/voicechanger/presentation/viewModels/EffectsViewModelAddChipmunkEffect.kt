/*
 * Applies a pitch-and-speed change to the recording at filePath and plays the result. The
 * destination gets a timestamped name and is stored in outPath first, because getCmdAddEffect is
 * passed that property. The asynchronous callback then maps the return code to Response.Success,
 * Cancelled or Error on state.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

internal fun EffectsViewModel.convertChipmunk(context: Context) {

    val destinationPath = context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    outPath = destinationPath
    Log.d("TagPAthViewModel", outPath)

    // asetrate=2*22100 evaluates to 44200 Hz and relabels the samples without resampling, which
    // raises pitch and speed when it is above the source rate; atempo=0.7 runs first and slows the
    // tempo to 70%.
    val ffmpegCommand = getCmdAddEffect(
        filePath,
        outPath,
        "-af atempo=0.7,asetrate=2*22100"
    )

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
