/*
 * Callback for a HistoryAdapter row click, passing the holder, position, AudioDetails item and the
 * clicked view.
 */
package com.talrevio.tech.voicechanger.presentation.adapters

import android.view.View
import com.talrevio.tech.voicechanger.data.model.AudioDetails

interface CallBackHistoryAdapter{
    fun getItemClick(holder: HistoryAdapter.MyViewHolder, position: Int, itemView: AudioDetails, view: View)
}
