/*
 * Overlays a bundled underwater sound on the recorded voice with FFmpeg. The asset is copied into
 * a fixed cache file because FFmpeg takes file inputs, the timestamped output path is saved to
 * model.outPath, and the mix runs asynchronously. The completion callback runs off the main
 * thread, so it updates model.state with postValue. It plays the result on success and shows a
 * toast through model.handler on cancel.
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

internal fun convertUnderWater(context: Context, model: EffectsViewModel) {
    val outPath =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    val audioData = model.readAssetFile(context, "Underwater.mp3")

    val cacheFile = File(context.cacheDir, "Underwater" + "_temp" + ".mp3")
    FileOutputStream(cacheFile).use { outputStream ->
        outputStream.write(audioData)
    }

    model.outPath = outPath
    Log.d("TagPAthViewModel", model.outPath)
    // The weights are 0.7 for the voice and 0.3 for the background, louder than the 0.1 ring mix.
    // Because amix stops at the end of the longer input, a long asset extends the output past the
    // voice.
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
                // The failStackTrace is only logged, so the UI sees just Response.Error.
                Log.d(
                    "MyFFMPEG",
                    "Command execution Fail :  ${session.failStackTrace}"
                )
                model.state.postValue(Response.Error)
            }
        }
    }
}
