/*
 * Drives a voice-effect screen around one shared MediaPlayer, publishing its duration, position,
 * pause flag and conversion progress as LiveData. Each add*Effect call first releases a playing
 * player, then, when filePath is set, launches a new job into scope that posts Loading and runs
 * one conversion routine. The pitch presets (women, baby, girl, boy, male) use
 * saveAudioWithPitchEffect, which plays the file at a new pitch through playAudio while recording
 * the microphone into a cache file named in outPath. playAudio starts the runner loop on the
 * main-thread handler, which feeds the seek bar every 200 ms until stopPlayer removes it. filePath
 * must be assigned before an effect is chosen, and stopPlayer or cancelScope end playback, any
 * pitch recording and the current job.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.media.PlaybackParams
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevio.tech.voicechanger.data.model.Response
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EffectsViewModel @Inject constructor() : ViewModel() {

    /**
     * The init block assigns this, so it is set from construction on. Every effect then overwrites
     * it, so it holds only the most recently launched job, and that is the one cancelScope and
     * cancelJob cancel.
     */
    lateinit var scope: Job

    /**
     * Source audio path. While it is empty every add*Effect only logs and starts nothing. The
     * pitch presets hand it to playAudio as the data source.
     */
    var filePath: String = ""

    /**
     * Within this class only saveAudioWithPitchEffect assigns it. It stays an empty string until
     * then.
     */
    var outPath = ""

    /**
     * Bound to the main looper, so runner can write LiveData with setValue and code running on
     * Dispatchers.IO can show a Toast.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Both values are in milliseconds as MediaPlayer reports them, and only runner writes them,
     * and only while audio is playing.
     */
    var duration: MutableLiveData<Int> = MutableLiveData(0)
    var currentPosition: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Internal, so code in the same module can post to it, while conversionState gives observers a
     * read-only view of the same object.
     */
    internal val state = MutableLiveData<Response>(Response.Empty)
    /**
     * Set to true by pauseAudio, by playPause when pausing and by the completion listeners. Set to
     * false when playAudio has prepared a player or playPause resumes.
     */
    var isPaused: MutableLiveData<Boolean> = MutableLiveData(false)

    val conversionState: LiveData<Response> = state

    /**
     * Each playAudio call releases the current player and replaces it with a new one. stopPlayer
     * sets it to null, after which the null-safe calls here do nothing.
     */
    private var mediaPlayer: MediaPlayer? = MediaPlayer()

    /**
     * Stops and releases the running pitch recording, if any; saveAudioWithPitchEffect sets it.
     */
    private var stopRecording: () -> Unit = {}

    /**
     * Launching here gives scope a value before any effect runs, so cancelScope can call cancel on
     * it at any time.
     */
    init {
        scope = viewModelScope.launch {
            try {
                if (duration.value == null)
                    duration = MutableLiveData(0)
                if (currentPosition.value == null)
                    currentPosition = MutableLiveData(0)
                if (isPaused.value == null)
                    isPaused = MutableLiveData(false)
            } catch (e: Exception) {
                System.out.println()
            }
        }
    }

    /**
     * Returns an empty string until outPath is assigned. For a pitch effect the path exists as
     * soon as recording begins.
     */
    fun getSavedPath(): String {
        return outPath;
    }

    /**
     * Cancels the current job and releases the player only while it is playing. Unlike stopPlayer,
     * it leaves the mediaPlayer reference, the runner loop and any pitch recording as they are.
     */
    fun cancelJob() {
        if (::scope.isInitialized) {
            scope.cancel()
        }
        if (mediaPlayer != null) {
            if (mediaPlayer!!.isPlaying) {
                mediaPlayer!!.release()
            }
        }
    }

    /**
     * The position is in milliseconds and the fraction is dropped, so 1234.9f seeks to 1234. With
     * no player this is a no-op.
     */
    fun seekTo(value: Float) {
        try {
            mediaPlayer?.seekTo(value.toInt())
        } catch (e: IllegalStateException) {
            // A player that an effect released cannot seek
        }
    }

    /**
     * Every add*Effect follows this shape. Release the player if it is playing, ignoring failures.
     * Then, for a non-empty filePath, launch a job on viewModelScope that posts Loading and runs
     * the conversion inside withContext(Dispatchers.IO). This one passes only the context and logs
     * when the path is empty.
     */
    fun addCaveEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            // Reassigning scope makes cancelScope and cancelJob act on this job from now on.
            scope = viewModelScope.launch {
                // Loading is posted before withContext moves the conversion onto the IO pool, so
                // observers see it before any work starts.
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertCave(context)
                }
            }

        } else {
            Log.d("TAGPathInput", "addCaveEffect: INput Is Empty")
        }

    }

    /**
     * Same flow as addCaveEffect, but the conversion receives this ViewModel as well as the
     * context, and an empty path is not logged.
     */
    fun addHeliumEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {
            e.localizedMessage
        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertHelium(context, this@EffectsViewModel)
                }
            }
        }
    }

    // Refreshes the seek bar values every 200 ms while audio is playing
    private val runner = object : Runnable {
        // Values are copied only while audio plays, so a paused or finished player leaves the last
        // ones in place. The runnable reschedules itself every time it runs, so the loop continues
        // until its callbacks are removed. If isPlaying throws on a released player, the catch
        // skips postDelayed and the loop ends there.
        override fun run() {

            try {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    duration.value = mediaPlayer!!.duration
                    currentPosition.value = mediaPlayer!!.currentPosition
                }
                handler.postDelayed(this, 200)
            } catch (ex: Exception) {
                System.out.println(ex)
            }
        }
    }

    /**
     * Removing the pending post ends the loop, because run only schedules its next turn while it
     * is running.
     */
    private fun stopSeekBarUpdate() {
        handler.removeCallbacks(runner)
    }

    /**
     * Builds one FFmpeg-style argument string: -y overwrites the output and -ar 16000 resamples to
     * 16 kHz. For example, fromPath /a/in.wav, toPath /a/out.wav and effect "-af areverse" give:
     * -y -i "/a/in.wav" -af areverse -ar 16000 "/a/out.wav". The quotes keep a path with spaces as
     * one argument, and effect is inserted as is.
     */
    internal fun getCmdAddEffect(fromPath: String, toPath: String, effect: String): String {
        val command = "-y -i \"${fromPath}\" $effect -ar 16000 \"${toPath}\""
        return command
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addBackwardEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertBackward(context)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addIndoorEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertIndoor(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addHexaFluorideEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertHexaFluoride(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addLoudSpeakerEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertLoudSpeaker(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addRadioEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertRadio(context)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addChipmunkEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertChipmunk(context)
                }
            }
        }
    }


    /**
     * Pitch preset. pitch is a multiplier on the original pitch, so 2.8 raises it and 1 would
     * leave it unchanged. The whole job runs on Dispatchers.IO, which is why Loading goes through
     * postValue.
     */
    fun addWomenEffect(context: Context, pitch: Float = 2.8f) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch(Dispatchers.IO) {
                state.postValue(Response.Loading)
                // A fresh PlaybackParams is built per call with only its pitch set, then applied
                // by playAudio before start.
                val params = PlaybackParams()
                params.pitch = pitch
                saveAudioWithPitchEffect(filePath, context, params)

            }

        }
    }

    /**
     * Plays the file through a fresh MediaPlayer with the given pitch and records the microphone
     * meanwhile, so the saved file holds whatever the mic picks up during that playback. This
     * returns once playback has started; the completion listener stops the recorder and posts
     * Success. If recording or playback fails the recorder is released and Error is posted.
     */
    suspend fun saveAudioWithPitchEffect(
        filePath: String,
        context: Context,
        playbackParams: PlaybackParams
    ) {

        // Shared with endRecording so stop() and release() run at most once per recording.
        var isRecording = true
        // The millisecond timestamp gives each call its own file name, for example
        // VoiceChanger123.mp3.
        val outputFilePath =
            "${context.externalCacheDir?.absolutePath}/VoiceChanger${System.currentTimeMillis()}.mp3"
        // Set before recording starts, so getSavedPath() gives this path even while the file is
        // still being written; Success is posted only once it is complete.
        outPath = outputFilePath
        // The MediaRecorder(Context) constructor exists from API 31 (S). Older releases use the
        // no-argument one.
        val recorder: MediaRecorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(context) else MediaRecorder()

        try {
            // MediaRecorder requires this order: audio source before output format, and output
            // format before encoder settings and output file, all before prepare(). Together these
            // settings record mono AAC at 44.1 kHz and 192 kbps in an MPEG-4 container.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.setAudioChannels(1)
            recorder.setAudioSamplingRate(44100)
            recorder.setAudioEncodingBitRate(192000)
            recorder.setOutputFile(outputFilePath)
        } catch (ex: RuntimeException) {
            // A configuration failure only logs and toasts here, and execution goes on to
            // prepare(). Whatever that then throws is handled by the catch blocks at the end of
            // the method.
            Log.d(
                "illegalstateCViewmODEL",
                "playPause: illegalState " + ex.message
            )
            Log.d(
                "customloggerdebug",
                "addGirlEffect: $ex  ceheckc releease or ni error in save"
            )
            // This runs on Dispatchers.IO, so the Toast is posted to the main looper.
            handler.post {
                Toast.makeText(context.applicationContext, "failed to convert", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        // Runs when playback completes or fails, or when the player is stopped or another effect
        // is chosen first.
        val endRecording = {
            if (isRecording) {
                isRecording = false
                try {
                    // MediaRecorder.stop() throws a RuntimeException when no valid audio was
                    // captured. The finally block still releases the recorder in that case.
                    recorder.stop()
                } catch (ex: RuntimeException) {
                    Log.d(
                        "customloggerdebug",
                        "addGirlEffect: $ex  ceheckc releease or ni error stoprecord"
                    )
                    Log.e("MyFFMPEG", "mediaRecorder.stop(): ${ex.message}")
                } finally {
                    recorder.release()
                }
            }
        }
        // Publishing the lambda lets stopPlayer and cancelScope end this recording. It stays
        // assigned after running, and later calls do nothing because isRecording is already false.
        stopRecording = endRecording

        try {
// Prepare and start recording

            recorder.prepare()
            // Recording starts before playback so that the opening of the pitched playback is
            // captured.
            recorder.start()

// Apply pitch effect to audio playback; playAudio reports its own failure
            val playing = withContext(Dispatchers.Main) {
                // playAudio creates the player, toasts and posts to the handler, so it runs on
                // Main. It catches its own errors, so a failure shows up here only as isPlaying
                // being false right after the call.
                playAudio(filePath, context, true, playbackParams)
                mediaPlayer?.isPlaying == true
            }
            // Throwing routes a failed start to the generic catch, which ends the recorder and
            // posts Error.
            if (!playing) throw IllegalStateException("playback did not start")

            // Stop recording when audio playback completes
            mediaPlayer?.setOnCompletionListener {
                // If stopPlayer or cancelScope already ended the recording, isRecording is false
                // and Success is not posted.
                if (isRecording) {
                    endRecording()
                    state.postValue(Response.Success)
                }
                isPaused.postValue(true)
            }
        } catch (ex: CancellationException) {
            // Another effect was chosen; it posts its own state
            endRecording()
            // Rethrowing lets the coroutine finish as cancelled instead of completing normally.
            throw ex
        } catch (ex: Exception) {
            // IOException and IllegalStateException, playback not starting among them
            Log.e("MyFFMPEG", "saveAudioWithPitchEffect: ${ex.message}")
            endRecording()
            state.postValue(Response.Error)
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addEchoEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertEcho(context)
                }
            }
        }
    }

    /**
     * Pitch preset with a default multiplier of 2.5. It otherwise matches addWomenEffect.
     */
    fun addBabyEffect(context: Context, pitch: Float = 2.5f) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch(Dispatchers.IO) {
                state.postValue(Response.Loading)
                val params = PlaybackParams()
                params.pitch = pitch
                saveAudioWithPitchEffect(filePath, context, params)

            }

        }
    }

    /**
     * Pitch preset with a default multiplier of 2, which raises the pitch by one octave. Apart
     * from the extra logging it matches addWomenEffect.
     */
    fun addGirlEffect(context: Context, pitch: Float = 2f) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
                Log.d(
                    "customloggerdebug",
                    "addGirlEffect: $mediaPlayer  ceheckc releease or ni"
                )
            }
        } catch (e: Exception) {
            Log.d(
                "MyFFMPEG",
                "addRadioEffect: ${e.message}"
            )
            Log.d(
                "customloggerdebug",
                "addGirlEffect: $e  ceheckc releease or ni error"
            )
        }
        Log.d("customloggerdebug", "addGirlEffect: $filePath  pathchekc")
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch(Dispatchers.IO) {
                state.postValue(Response.Loading)
                val params = PlaybackParams()
                params.pitch = pitch
                saveAudioWithPitchEffect(filePath, context, params)

            }

        }
    }

    /**
     * Loading is posted before the launch, and there is no withContext, so applyRobotEffect starts
     * on viewModelScope's main dispatcher and any thread switch is its own.
     */
    fun addRobotEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            state.postValue(Response.Loading)
            scope = viewModelScope.launch {
                applyRobotEffect(context)
            }
        }
    }

    /**
     * Same shape as addRobotEffect: Loading is posted first and applyAlienEffect is launched
     * without a dispatcher switch.
     */
    fun addAlienEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            state.postValue(Response.Loading)
            scope = viewModelScope.launch {
                applyAlienEffect(context)
            }
        }
    }

    /**
     * Same shape as addRobotEffect, but applyWhisperEffect also receives this ViewModel.
     */
    fun addWhisperEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            state.postValue(Response.Loading)
            scope = viewModelScope.launch {
                applyWhisperEffect(context, this@EffectsViewModel)
            }
        }
    }

    /**
     * Same shape as addRobotEffect, calling applySlowMoEffect with only the context.
     */
    fun addSlowMoEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            state.postValue(Response.Loading)
            scope = viewModelScope.launch {
                applySlowMoEffect(context)
            }
        }
    }

    /**
     * Pitch preset with a default multiplier of 1.2, a mild rise. It otherwise matches
     * addWomenEffect.
     */
    fun addBoyEffect(context: Context, pitch: Float = 1.2f) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch(Dispatchers.IO) {
                state.postValue(Response.Loading)
                val params = PlaybackParams()
                params.pitch = pitch
                saveAudioWithPitchEffect(filePath, context, params)

            }

        }
    }

    /**
     * Reads the whole asset into memory, and use closes the stream even if the read throws.
     * Returns null when the asset cannot be opened or read.
     */
    internal fun readAssetFile(context: Context, fileName: String): ByteArray? {
        try {
            val assetManager = context.assets
            val inputStream: InputStream = assetManager.open(fileName)
            return inputStream.use { it.readBytes() }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Same flow as addCaveEffect. The outer try covers only the synchronous part, because launch
     * does not rethrow exceptions from the coroutine body to its caller.
     */
    fun addCloudsEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        try {
            Log.d("MyFFMPEG", "addRadioEffect: $filePath")
            if (filePath.isNotEmpty()) {
                scope = viewModelScope.launch {
                    state.postValue(Response.Loading)
                    withContext(Dispatchers.IO) {

                        convertClouds(context)
                    }
                }
            }
        } catch (e: Exception) {
            Log.d("TAG", "addCloudsEffect: ")

        }

    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addUnderWaterEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertUnderWater(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addBirdsEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertBirds(context)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addWolfEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertWolf(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addFSeaEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertFSea(context)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addFireworksEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.release()
            }
        } catch (e: Exception) {}
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertFireworks(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addPoliceEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {
                    convertPolice(context)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect, but the conversion also receives this ViewModel.
     */
    fun addTelephonyEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {
                    convertTelephony(context, this@EffectsViewModel)
                }
            }
        }
    }

    /**
     * Same flow as addCaveEffect. The conversion receives only the context.
     */
    fun addChildrenPlayEffect(context: Context) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch {
                state.postValue(Response.Loading)
                withContext(Dispatchers.IO) {

                    convertChildrenPlay(context)
                }
            }
        }
    }

    /**
     * Pitch preset with a default multiplier of 0.5, which lowers the pitch by one octave. It
     * otherwise matches addWomenEffect.
     */
    fun addMaleEffect(context: Context, pitch: Float = 0.5f) {
        try {
            if (mediaPlayer?.isPlaying == true) {

                mediaPlayer?.release()
            }
        } catch (e: Exception) {

        }
        Log.d("MyFFMPEG", "addRadioEffect: $filePath")
        if (filePath.isNotEmpty()) {
            scope = viewModelScope.launch(Dispatchers.IO) {
                state.postValue(Response.Loading)
                val params = PlaybackParams()
                params.pitch = pitch
                saveAudioWithPitchEffect(filePath, context, params)

            }


        }
    }

    /**
     * Toggles based on isPlaying and writes isPaused with setValue, so it must be called on the
     * main thread. Starting a released player throws IllegalStateException, which is caught and
     * leaves isPaused unchanged.
     */
    fun playPause() {
        if (mediaPlayer != null) {

            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer?.pause()
                    isPaused.value = true

                } else {
                    mediaPlayer?.start()
                    isPaused.value = false

                }

            } catch (ex: IllegalStateException) {
                ex.printStackTrace()
                Log.d("illegalstateCViewmODEL", "playPause: illegalState ${ex.message}")
            }
        }
    }

    /**
     * When pause() throws, for example on a player that never started, isPaused is not set. With a
     * null player pause is skipped, yet isPaused still becomes true.
     */
    fun pauseAudio() {
        try {
            mediaPlayer?.pause()
            isPaused.value = true
        } catch (e: Exception) {
            e.localizedMessage
        }

    }

    /**
     * If the job has already completed, invokeOnCompletion runs the callback straight away, so
     * onCancelled is always called once. A pitch recording still running is stopped too.
     */
    fun cancelScope(onCancelled: () -> Unit) {
        scope.cancel()
        stopRecording()
        // The callback can run after this method returns, once the cancelled job has finished
        // unwinding, and on whichever thread completes the job.
        scope.invokeOnCompletion { onCancelled() }
    }

    internal fun playAudio(
        filePath: String,
        context: Context,
        usePlaybackParams: Boolean = false,
        pitchParams: PlaybackParams = PlaybackParams()
    ) {
        try {

            // Releasing first frees the previous player before its replacement is created, so each
            // call starts from a newly constructed player.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer()
            mediaPlayer?.apply {
                setDataSource(filePath)
                // prepare() is synchronous and blocks the calling thread until the source is
                // ready. Pitch params are applied between prepare and start, so the first sample
                // already plays at the new pitch.
                prepare()
                isPaused.postValue(false)
                if (usePlaybackParams)
                    playbackParams = pitchParams
                start()
                // Starts the 200 ms refresh loop for the new player.
                handler.post(runner)
            }


            // Only flips isPaused. runner keeps being scheduled but stops copying values once
            // isPlaying is false. saveAudioWithPitchEffect replaces this listener.
            mediaPlayer?.setOnCompletionListener {
                isPaused.postValue(true)
            }
        } catch (ex: java.lang.IllegalStateException) {
            // Each branch logs and shows the same Toast. Toast.makeText needs a looper thread,
            // which saveAudioWithPitchEffect provides by calling this inside
            // withContext(Dispatchers.Main).
            Log.d("TAG", "playAudio: ${ex.message}")
            Toast.makeText(context, "some error ocuured...Retry", Toast.LENGTH_SHORT).show()
        } catch (ex: RuntimeException) {
            Log.d("TAG", "playAudio: ${ex.message}")
            Toast.makeText(context, "some error ocuured...Retry", Toast.LENGTH_SHORT).show()
        } catch (ex: java.lang.Exception) {
            Log.d("TAG", "playAudio: ${ex.message}")
            Toast.makeText(context, "some error ocuured...Retry", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The finally block releases the player, ends a pitch recording and stops the refresh loop
     * even if stop() throws.
     * After this mediaPlayer is null, so playPause and seekTo do nothing until playAudio runs
     * again.
     */
    fun stopPlayer() {
        try {
            try {
                // stop() is called only while playing, and an IllegalStateException it throws is
                // swallowed so the cleanup below still runs.
                if (mediaPlayer?.isPlaying == true) {
                    mediaPlayer?.stop();
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
                Log.d("TAG", "stopPlayer: ${Unit}")
            }
        } finally {
            // Ending the recording here finalizes the file with whatever was recorded up to this
            // point. The completion listener's guard then sees isRecording false and skips posting
            // Success.
            stopRecording()
            mediaPlayer?.release();
            mediaPlayer = null
            handler.removeCallbacks(runner)
        }


    }

}
