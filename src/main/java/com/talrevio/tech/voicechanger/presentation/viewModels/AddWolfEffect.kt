/*
 * Layers a bundled wolf sound under the recorded voice using FFmpeg's filter graph. It writes the
 * asset to a cache file for use as a second input, sets model.outPath to a timestamped file, and
 * starts the mix without waiting. The callback runs on an FFmpegKit thread. It maps the return
 * code to Success, Cancelled or Error on model.state and plays the output only when the command
 * succeeds.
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

internal fun convertWolf(context: Context, model: EffectsViewModel) {
    val outPath =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    val audioData = model.readAssetFile(context, "wolf.mp3")

    // This file is reused for every run, so a new conversion replaces the last copied asset.
    val cacheFile = File(context.cacheDir, "wolf_temp.mp3")
    FileOutputStream(cacheFile).use { outputStream ->
        outputStream.write(audioData)
    }

    model.outPath = outPath
    Log.d("TagPAthViewModel", model.outPath)
    // amix uses duration=longest, so for a 5 s voice and an 8 s howl the output runs 8 s, with the
    // voice at 0.7 and the howl at 0.3.
    val command = "-i \"${model.filePath}\" -i ${cacheFile.absolutePath} " +
            "-filter_complex \"[1:a]adelay=0|0[A];[0:a]volume=0.7[B];[A]volume=0.3[C];[B][C]amix=inputs=2:duration=longest\" $outPath"

    FFmpegKit.executeAsync(command) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")

        when {
            ReturnCode.isSuccess(session.returnCode) -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                model.state.postValue(Response.Success)
                Log.d("MyFFMPEG", "Command execution completed successfully.")
                model.playAudio(outPath, context)
            }

            ReturnCode.isCancel(session.returnCode) -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                model.state.postValue(Response.Cancelled)
                model.handler.post { Toast.makeText(context.applicationContext, "Cancelled", Toast.LENGTH_SHORT).show() }
                Log.d("MyFFMPEG", "Command execution cancel")
            }

            else -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                Log.d(
                    "MyFFMPEG",
                    "Command execution Fail :  ${session.failStackTrace}"
                )
                model.state.postValue(Response.Error)
            }
        }
    }
}
