/*
 * Mixes a bundled birds track under the user's recording. The asset is first copied to a fixed
 * file in the app cache, then FFmpegKit mixes the two inputs into a new timestamped mp3. The path
 * goes into outPath before encoding starts, and the result arrives asynchronously via state, with
 * playback on success.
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

suspend fun EffectsViewModel.convertBirds(
    context: Context
) {

    val output = context.externalCacheDir?.absolutePath + "/VoiceChanger${System.currentTimeMillis()}" + ".mp3"

    // Copy the bundled birds track out of the assets so ffmpeg can read it as a file
    val bytes = readAssetFile(context,"birds.mp3")
    // The same fixed name is reused on every call, so each run overwrites the previous copy before
    // ffmpeg reads it.
    val cacheFile = File(context.cacheDir, "birds_temp.mp3")
    FileOutputStream(cacheFile).use { outStream ->
        outStream.write(bytes)
    }

    // Input 0 is the user's recording, input 1 the birds track; both are mixed into the output
    outPath = output
    Log.d("TagPAthViewModel", outPath)
    // adelay=0|0 delays both birds channels by 0 ms, and the voice is scaled to 0.7 and the birds
    // to 0.3. duration=longest makes the output as long as the longer input, so a 5 s voice over a
    // 12 s track yields 12 s.
    val cmd =
        "-i \"${filePath}\" -i ${cacheFile.absolutePath} -filter_complex \"[1:a]adelay=0|0[A];[0:a]volume=0.7[B];[A]volume=0.3[C];[B][C]amix=inputs=2:duration=longest\" $output"
    FFmpegKit.executeAsync(cmd) { session ->
        Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
        when {
            ReturnCode.isSuccess(session.returnCode) -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                state.postValue(Response.Success)
                // SUCCESS
                Log.d("MyFFMPEG", "Command execution completed successfully.")
                playAudio(output, context)
            }
            ReturnCode.isCancel(session.returnCode) -> {
                Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                state.postValue(Response.Cancelled)
                // CANCEL
                handler.post { Toast.makeText(context.applicationContext,"Cancelled",
                    Toast.LENGTH_SHORT).show() }
                Log.d("MyFFMPEG", "Command execution cancel")
            }
            else -> {
                // FAILURE
                Log.d("MyFFMPEG", "addRadioEffect: ${session.returnCode}")
                Log.d(
                    "MyFFMPEG", "Command execution Fail :  ${session.failStackTrace}"
                )
                state.postValue(Response.Error)
            }
        }
    }

}
