/*
 * Holds two file paths in LiveData so screens sharing this ViewModel can hand them on. Observers
 * see only the latest value of each. Both setters use setValue, so they must be called on the main
 * thread.
 */
package com.talrevio.tech.voicechanger.presentation.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SharedViewModel @Inject constructor() : ViewModel() {
    private val _filePath = MutableLiveData<String>()
    val filePath: LiveData<String> get() = _filePath
    private val _filePathAudioSaved = MutableLiveData<String>()
    val filePathAudioSaved: LiveData<String> get() = _filePathAudioSaved

    fun setFilePath(path: String) {
        _filePath.value = path
    }
    fun savePathOfSavedAudio(string: String){
        _filePathAudioSaved.value = string
    }
}
