/*
 * Gives the user's audio a robotic tone by rewriting its spectrum with FFmpeg's afftfilt and then
 * doubling the volume. The work runs inside withContext(Dispatchers.IO), but the FFmpegKit job is
 * only queued there. Its callback later posts Success, Cancelled or Error to state and starts
 * playback when encoding succeeds.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EffectsViewModel.applyRobotEffect(context: Context) {
    withContext(Dispatchers.IO) {
        val outputFilePath =
            "${context.externalCacheDir?.absolutePath}/VoiceChanger" + System.currentTimeMillis() + ".mp3"

        outPath = outputFilePath
        Log.d("TagPAthViewModel", "$outPath")

        // The filter works on 512-sample windows with 0.75 overlap, so each window starts 128
        // samples after the last. Each bin keeps its magnitude hypot(re,im), but its real part
        // becomes 0 and its imaginary part takes the full magnitude. Every bin therefore gets the
        // same fixed phase and the original phase is lost; volume=2 then doubles the amplitude.
        val baseEffect =
            "-af afftfilt=\"real='hypot(re,im)*sin(0)':imag='hypot(re,im)*cos(0)':win_size=512:overlap=0.75\",volume=2"

        val command: String = getCmdAddEffect(filePath, outPath, baseEffect)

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
}
