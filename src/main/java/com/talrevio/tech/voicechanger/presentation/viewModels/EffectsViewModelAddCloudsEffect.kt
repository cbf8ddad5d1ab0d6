/*
 * Mixes the recording at filePath with the bundled heavy_rain.mp3 clip and plays the blended file.
 * The clip is written to rain_temp.mp3 in the cache directory, and its fixed name means each call
 * replaces the previous copy. FFmpeg reads that copy as input 1 alongside the recording as input
 * 0.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response
import java.io.File
import java.io.FileOutputStream

internal fun EffectsViewModel.convertClouds(context: Context) {

    val outputFile =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    val inputBuffer = readAssetFile(context, "heavy_rain.mp3")

    val tempFile = File(context.cacheDir, "rain_temp.mp3")

    val fos = FileOutputStream(tempFile)
    fos.use { it.write(inputBuffer) }

    outPath = outputFile
    Log.d("TagPAthViewModel", outPath)
    // A zero delay makes the filter read adelay=0|0, so the rain starts with the voice on both
    // channels; a value of 500 would hold the rain back half a second.
    val delay: Long = 0 // Delay in milliseconds

    val filterComplex = "[1:a]adelay=$delay|$delay[A];" +
            "[0:a]volume=0.7[B];" +
            "[A]volume=0.3[C];" +
            "[B][C]amix=inputs=2:duration=longest"

    val command = "-i \"$filePath\" -i ${tempFile.absolutePath} -filter_complex \"$filterComplex\" $outputFile"
    FFmpegKit.executeAsync(command) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
        // Only a successful session reaches playAudio. A cancel posts Response.Cancelled and shows
        // a toast through handler, and any other code posts Response.Error.
        if (ReturnCode.isSuccess(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            state.postValue(Response.Success)
            Log.d("MyFFMPEG", "Command execution completed successfully.")
            playAudio(outputFile, context)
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
