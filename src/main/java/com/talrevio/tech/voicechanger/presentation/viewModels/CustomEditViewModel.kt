package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.talrevio.tech.voicechanger.data.model.Response
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Applies the custom edit screen's settings to a file (the given path, else the one set last) as
 * one ffmpeg filter chain.
 */
@HiltViewModel
class CustomEditViewModel @Inject constructor() : ViewModel() {
    private var filePath = ""
    var outPath = ""
        private set
    private val _state = MutableLiveData<Response>(Response.Empty)
    val state: LiveData<Response> = _state

    fun setFilePath(path: String) {
        filePath = path
    }

    /**
     * pitch and tempo are ratios (1 keeps the sound), panning the stereo balance from -1 to 1,
     * frequency, bandwidth (Hz) and gain (dB) one equalizer band, and inGain, outGain, delay (ms)
     * and decay one echo.
     */
    fun addEffect(
        context: Context,
        path: String,
        pitch: Double,
        tempo: Double,
        panning: Double,
        frequency: Double,
        bandwidth: Double,
        gain: Double,
        inGain: Double,
        outGain: Double,
        delay: Double,
        decay: Double
    ) {
        _state.postValue(Response.Loading)
        val output = "${context.externalCacheDir?.absolutePath}/VoiceChanger${System.currentTimeMillis()}.mp3"
        outPath = output
        val filter = "asetrate=44100*$pitch,aresample=44100,atempo=$tempo," +
                "stereotools=balance_out=$panning," +
                "equalizer=f=$frequency:t=h:width=$bandwidth:g=$gain," +
                "aecho=$inGain:$outGain:$delay:$decay"
        val command = "-y -i \"${path.ifEmpty { filePath }}\" -af \"$filter\" -ar 16000 \"$output\""
        FFmpegKit.executeAsync(command) { session ->
            _state.postValue(
                when {
                    ReturnCode.isSuccess(session.returnCode) -> Response.Success
                    ReturnCode.isCancel(session.returnCode) -> Response.Cancelled
                    else -> Response.Error
                }
            )
        }
    }
}
