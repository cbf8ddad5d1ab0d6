/*
 * Runs the user's audio at filePath through an atempo=1 filter, which leaves its speed unchanged,
 * and writes the result to a new timestamped MP3 in the external cache. The path goes into outPath
 * before the command is built, and the FFmpegKit callback turns the session result into a Response
 * on state.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response

suspend fun EffectsViewModel.convertRadio(context: Context) {
    val outputFilePath =
        "${context.externalCacheDir?.absolutePath}/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    // getCmdAddEffect is given outPath rather than the local value, so this assignment must happen
    // first.
    outPath = outputFilePath
    Log.d("TagPAthViewModel", "$outPath")
    val command: String = getCmdAddEffect(filePath, outPath, "-af atempo=1")

    // executeAsync returns at once, so this function ends before encoding does, and only the
    // callback learns the outcome.
    FFmpegKit.executeAsync(command) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)

        if (ReturnCode.isSuccess(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            state.postValue(Response.Success)
            Log.d("MyFFMPEG", "Command execution completed successfully.")
            playAudio(outputFilePath, context)
        } else if (ReturnCode.isCancel(session.returnCode)) {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            state.postValue(Response.Cancelled)
            handler.post { Toast.makeText(
                context.applicationContext,
                "Cancelled",
                Toast.LENGTH_SHORT
            ).show() }
            Log.d("MyFFMPEG", "Command execution cancel")
        } else {
            Log.d("MyFFMPEG", "addRadioEffect: " + session.returnCode)
            Log.d("MyFFMPEG", "Command execution Fail :  " + session.failStackTrace)
            state.postValue(Response.Error)
        }
    }

}
