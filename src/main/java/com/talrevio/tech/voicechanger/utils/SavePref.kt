/*
 * Stores boolean flags under caller-given keys in the private "myprefs" SharedPreferences file.
 * Both setters write the same way and both getters read the same way, so either pair sees the
 * other's keys.
 */
package com.talrevio.tech.voicechanger.utils

import android.content.Context
import android.content.SharedPreferences

class SavePref constructor(context: Context) {


    private val sharedPref: SharedPreferences =
        context.applicationContext.getSharedPreferences("myprefs", Context.MODE_PRIVATE)
    /**
     * A single editor is kept for the object's life. Each setter puts through it and applies, so
     * the disk write happens asynchronously.
     */
    private val editor: SharedPreferences.Editor = sharedPref.edit()


    fun setRateUsPref(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }
    fun setRateUs(key: String?, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    fun getRateUsPref(key: String?): Boolean? {
        // A key never written reads as false, so the nullable return is never null here.
        return sharedPref.getBoolean(key,false)
    }

    fun getRateUs(key: String?): Boolean? {
        return sharedPref.getBoolean(key,false)
    }



}
