package com.talrevio.tech.voicechanger.manager

import android.util.Log

/**
 * Records what the user did. The app ships no analytics SDK, so events go to the log.
 */
object AnalyticsManager {
    fun logEvent(name: String) {
        Log.i("AnalyticsManager", name)
    }
}
