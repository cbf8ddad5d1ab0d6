package com.talrevio.tech.voicechanger.data.model

import android.net.Uri

/**
 * One saved audio file: its display name, a content uri other apps and players can open, and its
 * path on disk.
 */
data class AudioDetails(val name: String, val contentUri: Uri, val path: String)
