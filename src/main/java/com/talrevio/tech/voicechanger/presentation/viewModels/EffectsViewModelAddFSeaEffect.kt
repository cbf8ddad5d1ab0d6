/*
 * Blends the bundled sea.mp3 ambience under the recording at filePath and plays the mix. The asset
 * bytes go to sea_temp.mp3 in cacheDir through a use block, which closes the file before FFmpeg
 * opens it. outPath takes the new destination, then one asynchronous filter_complex run feeds the
 * voice and the ambience into amix.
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

internal fun EffectsViewModel.convertFSea(context: Context) {

    val outputFile =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    val inputBuffer = readAssetFile(context, "sea.mp3")

    val tempFile = File(context.cacheDir, "sea_temp.mp3")

    val fos = FileOutputStream(tempFile)
    fos.use { it.write(inputBuffer) }

    outPath = outputFile
    Log.d("TagPAthViewModel", outPath)
    val delay: Long = 0 // Delay in milliseconds

    // Labels route the audio: [A] is the undelayed sea track, [B] the voice at 70% volume and [C]
    // the sea at 30%. duration=longest keeps the output running until the longer input ends, so a
    // 40 s clip under a 10 s voice gives 40 s.
    val filterComplex = "[1:a]adelay=$delay|$delay[A];" +
            "[0:a]volume=0.7[B];" +
            "[A]volume=0.3[C];" +
            "[B][C]amix=inputs=2:duration=longest"

    val command = "-i \"$filePath\" -i ${tempFile.absolutePath} -filter_complex \"$filterComplex\" $outputFile"
    FFmpegKit.executeAsync(command) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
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
