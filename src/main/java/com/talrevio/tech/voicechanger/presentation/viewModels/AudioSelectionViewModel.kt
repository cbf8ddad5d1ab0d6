package com.talrevio.tech.voicechanger.presentation.viewModels

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevio.tech.voicechanger.data.model.AudioModel
import com.talrevio.tech.voicechanger.extensions.AUDIO_EXTENSIONS
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Finds the audio files on the device's shared storage.
 */
@HiltViewModel
class AudioSelectionViewModel @Inject constructor(context: Application) : AndroidViewModel(context) {
    private val audios = MutableLiveData<List<AudioModel>>()

    /**
     * Scans the storage again on a background thread and publishes the files, newest first. Like
     * the media store, it leaves out hidden folders and the apps' private ones under Android/.
     */
    fun getAudioModel(): LiveData<List<AudioModel>> {
        viewModelScope.launch(Dispatchers.IO) {
            val found = Environment.getExternalStorageDirectory().walkTopDown()
                .onEnter { it.name != "Android" && !it.isHidden }
                .filter { it.isFile && it.extension.lowercase() in AUDIO_EXTENSIONS }
                .sortedByDescending { it.lastModified() }
                .map { AudioModel(it.absolutePath, Uri.fromFile(it)) }
                .toList()
            audios.postValue(found)
        }
        return audios
    }
}
