/* Stand-in for the Google Mobile Ads SDK native ad and its view (see MobileAds.kt). */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(ad: NativeAd)
    }
}

class NativeAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    private var nativeAd: NativeAd? = null

    /**
     * This only stores the ad, whereas the SDK's view also registers it for impression and click
     * tracking.
     */
    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }
}
