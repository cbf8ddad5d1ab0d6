/*
 * RecyclerView adapter that lists saved audio recordings, one row per AudioDetails entry. Each
 * bind shows the file name and its size in megabytes rounded to two places. It also reads the
 * clip's duration from its content URI, but then hides the duration view. A tap passes the holder,
 * the bound position, the item and the clicked view to CallBackHistoryAdapter. A long press goes
 * to the onLongClick lambda.
 */
package com.talrevio.tech.voicechanger.presentation.adapters

import android.app.Activity
import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.AudioDetails
import com.talrevio.tech.voicechanger.extensions.gone
import java.io.File
import java.util.Locale

class HistoryAdapter(
    val context: Activity,
    private val mList: List<AudioDetails>,
    val callBackHistoryAdapter: CallBackHistoryAdapter,
    val onLongClick:(AudioDetails)-> Unit
) : RecyclerView.Adapter<HistoryAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView= LayoutInflater.from(parent.context).inflate(R.layout.audios_items, parent, false)
        itemView.isFocusable=true
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        Log.d("recyclerHistoryr", "onBindViewHolder: ${mList.size}")
        if(mList.isNotEmpty())
        {
            val audioDetail= mList[position]
            val file= File(audioDetail.path)
            holder.fileName.text=file.name
            // A file of 1,572,864 bytes gives 1.5, so the row reads "1.5 Mb", because the Double
            // loses its trailing zero.
            val size = calculateFileSizeInMB(file)
            holder.size.text= "$size Mb"
            // The duration is read again each time a row binds, through the content URI rather
            // than the file path. The duration view is hidden just after.
            val duration=getAudioFileDuration(context,audioDetail.contentUri)
            holder.dur.text=duration
            Glide.with(context)
                .load(R.drawable.imgg)
                .centerCrop()
                .into(holder.img2)
            gone(holder.dur)
            holder.itemView.setOnClickListener {
                // The position is captured when the row binds and is not read again when the tap
                // happens.
                callBackHistoryAdapter.getItemClick(holder, position, audioDetail, it)
            }
            holder.itemView.setOnLongClickListener {
                onLongClick(audioDetail)
                // Returning true consumes the long press.
                return@setOnLongClickListener true
            }
        }
    }

    // Returns "mm:ss"; falls back to "00:00" (or the raw metadata value) when reading fails
    fun getAudioFileDuration(context: Context, audioUri: Uri): String {
        val retriever = MediaMetadataRetriever()
        var duration = "00:00"

        try {
            retriever.setDataSource(context, audioUri)
            // When the duration key is missing, the null becomes the string "null". That fails
            // toLongOrNull, so the result is "00:00".
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toString()
            val durationMillis = duration.toLongOrNull() ?: 0
            // 125,000 ms gives 2 minutes and 5 seconds, or "02:05". Minutes are not capped, so
            // 3,700,000 ms gives "61:40".
            val minutes = durationMillis / 1000 / 60
            val seconds = (durationMillis / 1000) % 60
            duration = String.format("%02d:%02d", minutes, seconds)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The retriever is released here even when setDataSource throws.
            retriever.release()
        }
        return duration
    }
    private fun calculateFileSizeInMB(file: File): Double {
        val fileSizeInMB = file.length().toDouble() / (1024 * 1024)
        return String.format(Locale.US, "%.2f", fileSizeInMB).toDouble()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val fileName: TextView =itemView.findViewById(R.id.fileName)
        val size: TextView =itemView.findViewById(R.id.size)
        val dur : TextView = itemView.findViewById(R.id.duration)
        val img2: ShapeableImageView =itemView.findViewById(R.id.img2)
    }

    override fun getItemCount(): Int {
      return mList.size
    }
}
