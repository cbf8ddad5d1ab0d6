/*
 * Lets EffectsAdapter report every bound effect row through firstRun and every tapped row through
 * getItem.
 */
package com.talrevio.tech.voicechanger.presentation.adapters

import com.talrevio.tech.voicechanger.data.model.Effect

interface CallBackEffectsListener{
    fun getItem(position: Int, holder: EffectsAdapter.MyViewHolder, albumPhoto: Effect?)
    fun firstRun(position: Int, holder: EffectsAdapter.MyViewHolder, albumPhoto: Effect?)
}
