/*
 * Lowers the pitch of the recording at viewModel.filePath with FFmpegKit and writes the result to
 * a timestamped external-cache file. The asynchronous callback reports the outcome to
 * viewModel.state and plays the output only after success.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

internal fun convertHexaFluoride(appContext: Context, viewModel: EffectsViewModel) {
    val path = appContext.externalCacheDir?.absolutePath
    // The millisecond timestamp gives each run its own file name, so earlier outputs are not
    // overwritten.
    val fileName = "/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    val outPath = path + fileName
    viewModel.outPath = outPath
    Log.d("TagPAthViewModel", "${viewModel.outPath}")
    // asetrate=16000/1.3 (about 12308 Hz) slows the audio and lowers the pitch by a factor of 1.3
    // for a 16000 Hz input; atempo=1.3 restores the speed and keeps the lower pitch.
    val complexCommand: String =
        viewModel.getCmdAddEffect(
            viewModel.filePath,
            viewModel.outPath, "-af asetrate=16000/1.3,atempo=1.3"
        )
    FFmpegKit.executeAsync(complexCommand) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
        if (ReturnCode.isSuccess(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            viewModel.state.postValue(Response.Success)
            Log.d("MyFFMPEG", "Command execution completed successfully.")
            // Playback uses the outPath captured for this call, not viewModel.outPath, which a
            // later call may have replaced.
            viewModel.playAudio(outPath, appContext)
        } else if (ReturnCode.isCancel(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            viewModel.state.postValue(Response.Cancelled)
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
