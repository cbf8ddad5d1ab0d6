/*
 * Turns the audio entries found in a folder into AudioDetails and publishes them as one list, then
 * keeps that list in step with deletions. loadAudiosFromFolder must run first; deleteFile edits
 * the list it loaded rather than reading the folder again.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talrevio.tech.voicechanger.data.model.AudioDetails
import com.talrevio.tech.voicechanger.extensions.getAudiosFromFolder
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch

class HistoryViewModel @Inject constructor() : ViewModel() {
    private val _audioListLiveData = MutableLiveData<List<AudioDetails>>()
    val audioListLiveData: MutableLiveData<List<AudioDetails>> = _audioListLiveData

    fun loadAudiosFromFolder(folderPath: String,context: Context) {
        val audios = context.getAudiosFromFolder(folderPath)
        var audioDetails = mutableListOf<AudioDetails>()
        audios.forEach{
            val name=it.name
            val contentUri=it.contentUri
            val path=it.path
            audioDetails.add(AudioDetails(name, contentUri, path = path))
        }
        // Uses setValue, so the method must be called on the main thread, and observers get the
        // whole list at once.
        _audioListLiveData.value = audioDetails

    }
    fun deleteFile(file: AudioDetails){
        // viewModelScope runs on the main dispatcher, so the file deletion runs on the main thread
        // and the LiveData update below can use setValue.
        viewModelScope.launch {
            val fileToDelete = File(file.path)
            if (fileToDelete.exists()) {
                fileToDelete.delete()
            }
            // If no list was loaded yet, this is null and null is published again. Otherwise the
            // first entry equal to file is dropped, even if the disk delete failed.
            val currentList = _audioListLiveData.value?.toMutableList()
            currentList?.remove(file)
            _audioListLiveData.value = currentList
        }
    }
}
