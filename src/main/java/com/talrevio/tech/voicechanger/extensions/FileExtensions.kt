package com.talrevio.tech.voicechanger.extensions

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import com.talrevio.tech.voicechanger.data.model.AudioDetails
import java.io.File

internal val AUDIO_EXTENSIONS = setOf("mp3", "wav", "m4a", "aac", "ogg", "flac", "amr", "3gp")

/**
 * Copies the file at this path into the Music folder of the external storage and reports the
 * saved path, or calls onFailure when the copy fails.
 */
fun String.saveAudioToGallery(
    context: Context,
    mimeType: String,
    onSuccess: (String?) -> Unit,
    onFailure: () -> Unit
) {
    try {
        val source = File(this)
        val music = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_MUSIC)
        music.mkdirs()
        val saved = source.copyTo(File(music, source.name), overwrite = true)
        MediaScannerConnection.scanFile(context, arrayOf(saved.absolutePath), arrayOf(mimeType), null)
        onSuccess(saved.absolutePath)
    } catch (e: Exception) {
        e.printStackTrace()
        onFailure()
    }
}

/**
 * The audio files of a folder, newest first, each with a uri this app's FileProvider serves.
 */
fun Context.getAudiosFromFolder(folderPath: String): List<AudioDetails> {
    val files = File(folderPath).listFiles() ?: return emptyList()
    return files.filter { it.isFile && it.extension.lowercase() in AUDIO_EXTENSIONS }
        .sortedByDescending { it.lastModified() }
        .map {
            val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", it)
            AudioDetails(it.name, uri, it.absolutePath)
        }
}

fun showEmailChooser(context: Context, email: String, subject: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    context.startActivity(Intent.createChooser(intent, "Send Email"))
}
