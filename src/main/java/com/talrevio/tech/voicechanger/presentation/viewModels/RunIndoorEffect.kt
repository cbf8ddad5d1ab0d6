/*
 * Adds a room-like echo to the recording at viewModel.filePath with FFmpeg's aecho filter and
 * writes the result to a timestamped file in the external cache. The asynchronous callback reports
 * success, cancellation or failure through viewModel.state.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

internal fun convertIndoor(appContext: Context, viewModel: EffectsViewModel) {
    val path = appContext.externalCacheDir?.absolutePath
    val fileName = "/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    val outPath = path + fileName
    // The path is stored before the command starts, so viewModel.outPath already names this output
    // while the conversion runs.
    viewModel.outPath = outPath
    Log.d("TagPAthViewModel", "${viewModel.outPath}")
    // aecho uses an input gain of 0.8 and an output gain of 0.9, then adds three reflections at
    // 40, 50 and 70 ms with decays of 0.4, 0.3 and 0.2.
    val complexCommand: String =
        viewModel.getCmdAddEffect(
            viewModel.filePath,
            viewModel.outPath, "-af \"aecho=0.8:0.9:40|50|70:0.4|0.3|0.2\""
        )
    FFmpegKit.executeAsync(complexCommand) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
        if (ReturnCode.isSuccess(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
            viewModel.state.postValue(Response.Success)
            Log.d("MyFFMPEG", "Command execution completed successfully.")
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
            // On failure nothing is played, and the failure stack trace is only logged.
            viewModel.state.postValue(Response.Error)
        }
    }
}
