/*
 * Records camera video with microphone audio into one fixed MP4 file in the app's external cache
 * directory. The path is set once in init and published through filePath. startRecording builds,
 * configures, prepares and starts the MediaRecorder kept in mediaRecorder, and stopRecording stops
 * and releases it. Calls are meant to come in start and stop pairs, and onCleared ends the pair if
 * the caller did not.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.app.Application
import android.content.Context
import android.media.MediaRecorder
import android.os.Build

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dagger.hilt.android.lifecycle.HiltViewModel

import java.io.File

import javax.inject.Inject

@HiltViewModel
class VideoRecordingViewModel @Inject constructor(application: Application) :
    AndroidViewModel(application) {

    private var mediaRecorder: MediaRecorder? = null
    private val context = getApplication<Application>()
    var filePath: MutableLiveData<String> = MutableLiveData()

    init {
        initFilePath()
    }

    private fun initFilePath(): String {
        // When externalCacheDir is null, Kotlin's nullable String plus gives
        // "null/VideoRecorderDemo.mp4", so the path itself is never null. Every recording goes to
        // this same name.
        val path: String = context.externalCacheDir?.absolutePath + "/VideoRecorderDemo.mp4";
        filePath.value = path
        return filePath.value ?: "null"
    }

    fun startRecording() {


        try {
            // A recorder left from an earlier start is let go first
            mediaRecorder?.release()
            // The Context constructor is only available from API 31
            mediaRecorder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(context)
            } else {
                MediaRecorder()
            }

            mediaRecorder?.apply {
                // MediaRecorder needs its sources set before setOutputFormat, and the file,
                // encoders, rate and size set after it. prepare() must come before start(), or the
                // calls throw IllegalStateException.
                setVideoSource(MediaRecorder.VideoSource.CAMERA)
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setOutputFile(filePath.value)
                // 10000000 bits per second is 10 Mbps for 1280x720 at 30 fps.
                setVideoEncodingBitRate(10000000)
                setVideoFrameRate(30)
                setVideoSize(1280, 720)
                setVideoEncoder(MediaRecorder.VideoEncoder.H264)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                prepare()
                start()
            }
        } catch (e: Exception) {
            // A failure in setup, prepare or start lands here. The half-built recorder is released
            // and nulled, so a later stopRecording does nothing.
            e.printStackTrace()
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    fun stopRecording() {
        try {
            // stop() throws when no valid data was recorded, for example right after start. That
            // is logged below, and the release in finally still runs.
            mediaRecorder?.stop()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Released and cleared in every case, so the next startRecording() builds a new
            // recorder.
            mediaRecorder?.release()
            mediaRecorder = null
        }
    }

    override fun onCleared() {
        // A recording still running when the screen goes holds the camera and microphone
        stopRecording()
    }
}
