package com.talrevio.tech.voicechanger.data.model

import android.net.Uri

/**
 * An audio file found on the device: data is its path, uri the uri its duration is read from.
 */
data class AudioModel(val data: String, val uri: Uri)
