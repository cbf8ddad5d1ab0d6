package com.talrevio.tech.voicechanger.presentation.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The audio file the voices screen works on: set by the recording, audio selection and text to
 * audio screens.
 */
@HiltViewModel
class RecordingViewModel @Inject constructor() : ViewModel() {
    val filePath: MutableLiveData<String> = MutableLiveData()
}
