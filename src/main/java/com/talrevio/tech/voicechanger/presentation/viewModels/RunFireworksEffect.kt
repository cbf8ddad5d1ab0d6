/*
 * Mixes the recording at viewModel.filePath with the bundled fireworks.mp3 asset through
 * FFmpegKit. The asset is copied to a cache file so FFmpeg can open it by path, and the mix is
 * written to a timestamped file under the external cache. The asynchronous callback turns the
 * return code into a Response on viewModel.state and plays the result only on success.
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

internal fun convertFireworks(appContext: Context, viewModel: EffectsViewModel) {
    val path = appContext.externalCacheDir?.absolutePath
    val fileName = "/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    val outPath = path + fileName
    val audioData: ByteArray? = viewModel.readAssetFile(appContext, "fireworks.mp3")
    // The temporary copy has a fixed name, so each call overwrites the previous one.
    val tempFile = File(appContext.cacheDir, "fireworks_temp.mp3")

    FileOutputStream(tempFile).use { it.write(audioData) }
    viewModel.outPath = outPath
    Log.d("TagPAthViewModel", "${viewModel.outPath}")
    // The recording (input 0) is scaled to 0.7 and the asset (input 1) to 0.3 before amix, and
    // duration=longest makes the output as long as the longer of the two inputs.
    val ffmpegCmd =
        "-i \"${viewModel.filePath}\" -i ${tempFile.absolutePath} -filter_complex \"[1:a]adelay=0|0[A];[0:a]volume=0.7[B];[A]volume=0.3[C];[B][C]amix=inputs=2:duration=longest\" $outPath"
    FFmpegKit.executeAsync(ffmpegCmd) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
        if (ReturnCode.isSuccess(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            viewModel.state.postValue(Response.Success)
            Log.d("MyFFMPEG", "Command execution completed successfully.")
            viewModel.playAudio(outPath, appContext)
        } else if (ReturnCode.isCancel(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            viewModel.state.postValue(Response.Cancelled)
            // The Toast is posted through viewModel.handler rather than shown directly from the
            // callback thread.
            viewModel.handler.post { Toast.makeText(appContext.applicationContext, "Cancelled", Toast.LENGTH_SHORT).show() }

            Log.d("MyFFMPEG", "Command execution cancel");
        } else {
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            Log.d(
                "MyFFMPEG", java.lang.String.format(
                    "Command execution Fail :  %s", session.failStackTrace
                )
            );
            viewModel.state.postValue(Response.Error)
        }
    }
}
