/*
 * Receives the tapped audio row from AudiosAdapter with its position, holder and model.
 */
package com.talrevio.tech.voicechanger.presentation.adapters

import com.talrevio.tech.voicechanger.data.model.AudioModel

interface CallBackAudioSelection{
    fun getItem(position: Int, holder: AudiosAdapter.MyViewHolder, albumPhoto: AudioModel?)
}
