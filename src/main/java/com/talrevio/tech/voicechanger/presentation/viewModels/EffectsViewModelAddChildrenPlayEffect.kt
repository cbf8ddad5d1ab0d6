/*
 * Overlays a bundled background clip on the recording at filePath and plays the mix. The asset is
 * copied into a cache file so FFmpeg can take it as a second input, and outPath is set to a
 * timestamped destination. The completion callback turns the session's return code into a Response
 * on state.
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

internal fun EffectsViewModel.convertChildrenPlay(context: Context) {
    val outputFile =
        context.externalCacheDir?.absolutePath + "/VoiceChanger" + System.currentTimeMillis() + ".mp3"

    val inputBuffer = readAssetFile(context, "chirldren_playing.mp3")

    val tempFile = File(context.cacheDir, "children_playing_twmp.mp3")

    val fos = FileOutputStream(tempFile)
    // use closes the stream even if write throws, so the copy is complete before FFmpeg starts.
    fos.use { fos.write(inputBuffer) }

    outPath = outputFile
    Log.d("TagPAthViewModel", outPath)
    val delay: Long = 0 // Delay in milliseconds

    // Input 0 is the recording and input 1 the clip. A delay of 0 gives adelay=0|0, the voice is
    // scaled to 0.7 and the clip to 0.3, and amix lasts as long as the longer input.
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
