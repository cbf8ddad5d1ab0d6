/*
 * Lists AudioModel entries, one row each showing the file name, the size in megabytes and the
 * playback duration. The name and size come from the file path in item.data, while the duration is
 * read from item.uri with MediaMetadataRetriever, synchronously, on every bind. A tap disables the
 * row for 750 ms and hands the position, holder and item to CallBackAudioSelection.
 */
package com.talrevio.tech.voicechanger.presentation.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.AudioModel
import java.io.File
import java.util.Locale

class AudiosAdapter(
     val context: Activity,
    private val mList: List<AudioModel>,
    private val callback: CallBackAudioSelection
) :
    RecyclerView.Adapter<AudiosAdapter.MyViewHolder>() {


    // create new views

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.audios_items, parent, false)
        view.isFocusable = true


        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.d("recyclerHistoryr", "onBindViewHolder: ${mList.size}")

        if (mList.isNotEmpty()) {
            val item = mList[position]


            holder.apply {


                    // The File is built only from the path string; if the file is missing, length
                    // returns 0, so the size reads 0.0.
                    val file = File(item.data)

                    fileName.text = file.name
                    val fileSize = calculateFileSizeInMB(file)
                    size.text = "$fileSize Mb"
                    // Runs again each time a recycled row is rebound.
                    val audioDuration = getAudioFileDuration(context, item.uri)
                    duration.text = audioDuration.toString()


                itemView.setOnClickListener {
                    // Disabling the view for 750 ms drops repeated taps; position is the value
                    // captured at bind time.
                    it.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({
                        it.isEnabled = true
                    }, 750)
                    callback.getItem(position, this, item)

                }
            }
        }
    }



    /**
     * Falls back to "00:00" when setDataSource or extraction throws, because the initial value is
     * never overwritten.
     */
    private fun getAudioFileDuration(context: Context, audioUri: Uri): String {
        val retriever = MediaMetadataRetriever()
        var durationString = "00:00"

        try {
            retriever.setDataSource(context, audioUri)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // If the key is absent, the value is the text "null"; toLongOrNull then gives null,
            // which becomes 0 and formats as "00:00".
            durationString = duration.toString()
            val durationMillis = durationString.toLongOrNull() ?: 0
            // Example: 125300 ms gives 125 s, which is 2 min and 5 s, so "02:05"; minutes are not
            // capped, so 100 minutes or more print three digits.
            val seconds = durationMillis / 1000
            val minutes = seconds / 60
            val remainingSeconds = seconds % 60

            // Format the duration into a "minutes:seconds" string
            durationString = String.format("%02d:%02d", minutes, remainingSeconds)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Releasing in finally frees the retriever even when setDataSource throws.
            retriever.release()
        }

        return durationString
    }


    private fun calculateFileSizeInMB(file: File): Double {
        val bytes = file.length()
        val megabytes = bytes.toDouble() / (1024 * 1024)
        return String.format(Locale.US, "%.2f", megabytes).toDouble()
    }


    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the text views of an audio item
    class MyViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {

        val fileName: TextView = itemView.findViewById(R.id.fileName)
        val duration: TextView = itemView.findViewById(R.id.duration)
        val size: TextView = itemView.findViewById(R.id.size)
    }

}
