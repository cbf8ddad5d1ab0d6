/*
 * Mixes a bundled siren recording under the user's audio with FFmpegKit. The siren asset is first
 * copied to a cache file so FFmpeg can open it by path, then the output path is stored in outPath
 * and the job runs asynchronously. Its callback posts Success, Cancelled or Error to state and
 * plays the result on success.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response
import java.io.File

suspend fun EffectsViewModel.convertPolice(context: Context) {
    val outputFilePath =
        "${context.externalCacheDir?.absolutePath}/VoiceChanger" + System.currentTimeMillis() + ".mp3"
    val audioAssetData = readAssetFile(context, "police_siren.mp3"); // Load your audio asset
    // FFmpeg reads inputs by file path, not from asset streams, so the bytes go to this fixed
    // cache file, which is overwritten on every call.
    val inputAudioFile = File(context.cacheDir, "police_siren_tewmp.mp3")
    inputAudioFile.outputStream().use { it.write(audioAssetData) }


    outPath = outputFilePath
    Log.d("TagPAthViewModel", "$outPath")
    // The recording is scaled to 0.7 and the siren to 0.3 before amix; duration=longest means a 5
    // s recording over a 10 s siren gives 10 s of output.
    val command =
        "-i \"$filePath\" -i ${inputAudioFile.absolutePath} -filter_complex \"[1:a]adelay=0|0[A];[0:a]volume=0.7[B];[A]volume=0.3[C];[B][C]amix=inputs=2:duration=longest\" ${outputFilePath}"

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
