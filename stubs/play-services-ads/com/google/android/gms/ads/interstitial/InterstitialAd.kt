/* Stand-in for the Google Mobile Ads SDK interstitial: it never fills (see MobileAds.kt). */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.noFill

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity)

    companion object {
        // The context, ad unit id and request go unused; only the callback is answered.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            noFill { callback.onAdFailedToLoad(it) }
    }
}
