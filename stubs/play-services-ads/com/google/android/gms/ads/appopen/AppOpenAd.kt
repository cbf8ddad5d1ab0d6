/* Stand-in for the Google Mobile Ads SDK app-open ad: it never fills (see MobileAds.kt). */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.noFill

abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

abstract class AppOpenAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity)

    companion object {
        // Context, ad unit id and request are ignored; only the callback is used.
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            noFill { callback.onAdFailedToLoad(it) }
    }
}
