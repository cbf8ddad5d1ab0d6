/*
 * Turns the recorded voice into a whisper with a single FFmpeg audio filter and reports the result
 * through the model. No asset is needed. The command is built by model.getCmdAddEffect from the
 * input path, model.outPath and the filter string. It then runs asynchronously with the same
 * Success, Cancelled and Error handling as the mixing effects.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

internal fun convertWhisper(context: Context, model: EffectsViewModel) {
    val outPath =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    model.outPath = outPath
    Log.d("TagPAthViewModel", model.outPath)
    val command = model.getCmdAddEffect(
        model.filePath,
        model.outPath,
        effect = "-af afftfilt=\"real='hypot(re,im)*cos((random(0)*2-1)*2*3.14)':imag='hypot(re,im)*sin((random(1)*2-1)*2*3.14)':win_size=128:overlap=0.8\"",
    )

    FFmpegKit.executeAsync(command) {
        Log.d("MyFFMPEG", "addRadioEffect: ${it.returnCode}")
        when {
            ReturnCode.isSuccess(it.returnCode) -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${it.returnCode}")
                model.state.postValue(Response.Success)
                Log.d("MyFFMPEG", "Command execution completed successfully.")
                model.playAudio(outPath, context)
            }

            ReturnCode.isCancel(it.returnCode) -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${it.returnCode}")
                model.state.postValue(Response.Cancelled)
                model.handler.post { Toast.makeText(context.applicationContext, "Cancelled", Toast.LENGTH_SHORT).show() }
                Log.d("MyFFMPEG", "Command execution cancel")
            }

            else -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${it.returnCode}")
                Log.d(
                    "MyFFMPEG",
                    "Command execution Fail :  ${it.failStackTrace}"
                )
                model.state.postValue(Response.Error)
            }
        }
    }
}
