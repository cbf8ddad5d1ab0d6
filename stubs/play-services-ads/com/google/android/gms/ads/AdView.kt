/* Stand-in for the Google Mobile Ads SDK banner view: it never fills (see MobileAds.kt). */
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String = ""
    var adListener: AdListener = AdListener()
    private var adSize: AdSize? = null

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) = noFill { adListener.onAdFailedToLoad(it) }
}
