package com.talrevio.tech.voicechanger.data.model

/**
 * A tile of the voices screen. Tiles listed without isPremium are premium ones.
 */
data class Effect(
    val name: String,
    val background: Int,
    val icon: Int,
    val isPremium: Boolean = true
)
