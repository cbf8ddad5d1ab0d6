/* Stand-in for the Google Mobile Ads SDK native ad loader: it never fills (see MobileAds.kt). */
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val listener: AdListener) {
    fun loadAd(request: AdRequest) = noFill { listener.onAdFailedToLoad(it) }

    class Builder(context: Context, adUnitId: String) {
        private var listener = AdListener()

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}
