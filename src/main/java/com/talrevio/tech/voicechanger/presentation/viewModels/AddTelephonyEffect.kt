/*
 * Mixes the recorded voice with a bundled ring sound through FFmpeg and reports the outcome
 * through the model. The asset bytes are first written to a cache file so FFmpeg can read them as
 * a second input, and the output path is stored on the model before the command starts. FFmpegKit
 * runs the command asynchronously; its completion callback posts Success, Cancelled or Error to
 * model.state and starts playback only on success.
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

// Mixes a telephone ring asset quietly under the recorded voice
internal fun convertTelephony(context: Context, model: EffectsViewModel) {
    // The millisecond timestamp gives each run its own output name, so earlier results are not
    // overwritten.
    val outPath =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    val audioData = model.readAssetFile(context, "telephone_ring.mp3")

    // This name is fixed, so every run overwrites the previous copy.
    val cacheFile =
        File(context.cacheDir, "telepphony_siren_tewmp.mp3")
    FileOutputStream(cacheFile).use { outputStream ->
        outputStream.write(audioData)
    }

    model.outPath = outPath
    Log.d("TagPAthViewModel", model.outPath)
    // Input 1 (the ring) passes through adelay=0|0 unchanged, the voice is scaled to 0.9 and the
    // ring to 0.1, and amix with duration=longest lasts as long as the longer input.
    val command = "-i \"${model.filePath}\" -i ${cacheFile.absolutePath} " +
            "-filter_complex \"[1:a]adelay=0|0[A];[0:a]volume=0.9[B];[A]volume=0.1[C];[B][C]amix=inputs=2:duration=longest\" $outPath"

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
