/*
 * Every native and banner load runs through startLoading first, which reads the premium and
 * ads-free flags and either aborts or turns the frame into a shimmering placeholder. The load then
 * ends in one of two ways: the success path hides only the shimmer and leaves the ad in the frame,
 * while the failure path calls stopLoading and collapses the frame too. Interstitials use no
 * frame; they report back through the caller's callback instead. initSDK only wraps
 * MobileAds.initialize, and no method here checks whether it has run.
 */
package com.talrevio.tech.voicechanger.manager

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.extensions.gone
import com.talrevio.tech.voicechanger.extensions.visible
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Loads and shows the app's ads. While an ad loads its frame shows a shimmer; a failed load stops
 * the shimmer and hides the frame. Premium and ads-free users get no ads.
 */
@Singleton
class AdsManager @Inject constructor(
    context: Context,
    private val preferenceManager: PreferencesManager
) {
    /**
     * Each constant holds the layout that showNativeAd inflates. That layout's root must be a
     * NativeAdView and must contain ad_headline, ad_body and ad_call_to_action, or the cast or the
     * text assignments throw.
     */
    enum class NativeAdType(val layout: Int) {
        NOMEDIA_MEDIUM(R.layout.admob_native_nomedi_medium_layout),
        MEDIUM_TYPE(R.layout.admob_native_medium_layout)
    }

    /** Premium and ads-free users get no ads. */
    fun adsDisabled(): Boolean =
        preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false) ||
                preferenceManager.getBoolean(PreferencesManager.Key.IS_APP_ADS_FREE, false)

    /**
     * The initialization status handed to the lambda is ignored; the caller's callback runs
     * whatever the status.
     */
    fun initSDK(context: Context, onInitialized: () -> Unit) {
        MobileAds.initialize(context) { onInitialized() }
    }

    /**
     * Callers must stop when this returns false. By then the frame and shimmer are already hidden,
     * so no empty placeholder stays on screen. On true, the frame stays visible and shimmering
     * until a success or failure callback changes it.
     */
    private fun startLoading(adFrame: FrameLayout, shimmer: ShimmerFrameLayout): Boolean {
        if (adsDisabled()) {
            stopLoading(adFrame, shimmer)
            return false
        }
        adFrame.visible()
        shimmer.visible()
        shimmer.startShimmer()
        return true
    }

    /**
     * Shared by the disabled case and by load failures. It hides the whole frame, not just the
     * placeholder, so the space collapses.
     */
    private fun stopLoading(adFrame: FrameLayout, shimmer: ShimmerFrameLayout) {
        shimmer.stopShimmer()
        shimmer.gone()
        adFrame.gone()
    }

    /**
     * Handles only failure; for native ads, success arrives through forNativeAd instead.
     */
    private fun failedListener(adFrame: FrameLayout, shimmer: ShimmerFrameLayout) = object : AdListener() {
        override fun onAdFailedToLoad(error: LoadAdError) = stopLoading(adFrame, shimmer)
    }

    fun loadNativeAd(
        activity: Activity,
        adFrame: FrameLayout,
        type: NativeAdType,
        adUnitId: String?,
        shimmer: ShimmerFrameLayout
    ) {
        if (!startLoading(adFrame, shimmer)) return
        // orEmpty turns a null unit id into an empty string, so the builder always gets a non-null
        // value.
        AdLoader.Builder(activity, adUnitId.orEmpty())
            .forNativeAd { nativeAd -> showNativeAd(activity, nativeAd, adFrame, type, shimmer) }
            .withAdListener(failedListener(adFrame, shimmer))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    private fun showNativeAd(
        activity: Activity,
        nativeAd: NativeAd,
        adFrame: FrameLayout,
        type: NativeAdType,
        shimmer: ShimmerFrameLayout
    ) {
        // The load can finish after the activity is gone. In that case the ad is destroyed to
        // release it, and the frame is left untouched.
        if (activity.isDestroyed) {
            nativeAd.destroy()
            return
        }
        // The layout is inflated with no parent, so the root's layout_* attributes are not applied
        // until addView attaches it to the frame.
        val adView = LayoutInflater.from(activity).inflate(type.layout, null) as NativeAdView
        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        val body = adView.findViewById<TextView>(R.id.ad_body)
        val callToAction = adView.findViewById<TextView>(R.id.ad_call_to_action)
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        // These lines register the asset views with the NativeAdView; setNativeAd then binds the
        // ad to that view.
        adView.headlineView = headline
        adView.bodyView = body
        adView.callToActionView = callToAction
        adView.setNativeAd(nativeAd)
        // The frame stays visible: only the placeholder goes, and removeAllViews replaces any
        // earlier ad in the same frame.
        shimmer.stopShimmer()
        shimmer.gone()
        adFrame.removeAllViews()
        adFrame.addView(adView)
    }

    fun showBanner(
        context: Context,
        adSize: AdSize,
        adFrame: FrameLayout,
        adUnitId: String,
        shimmer: ShimmerFrameLayout
    ) {
        if (!startLoading(adFrame, shimmer)) return
        val adView = AdView(context)
        adView.setAdSize(adSize)
        adView.adUnitId = adUnitId
        // On success only the shimmer is hidden. The AdView was already placed in the frame, so
        // the banner appears where it is.
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                shimmer.stopShimmer()
                shimmer.gone()
            }

            override fun onAdFailedToLoad(error: LoadAdError) = stopLoading(adFrame, shimmer)
        }
        // The AdView is attached before loadAd, so any previous banner in this frame disappears at
        // once, even if the new load later fails.
        adFrame.removeAllViews()
        adFrame.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }

    /**
     * A banner as wide as the screen.
     */
    fun showAdaptiveBanner(activity: Activity, adFrame: FrameLayout, shimmer: ShimmerFrameLayout) {
        // The width is converted to dp. For example, 1080 px at density 2.75 gives 392.7, which
        // truncates to 392 dp.
        val metrics = activity.resources.displayMetrics
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, (metrics.widthPixels / metrics.density).toInt()
        )
        showBanner(activity, adSize, adFrame, activity.getString(R.string.ADMOB_BANNER_V2), shimmer)
    }

    /**
     * Loads and shows an interstitial; onAdLoaded runs once the ad is closed, or at once when no
     * ad can be shown, so the caller's flow always goes on.
     */
    fun loadInterstitialAd(activity: Activity, onAdLoaded: () -> Unit) {
        // Runs the callback synchronously, before returning.
        if (adsDisabled()) {
            onAdLoaded()
            return
        }
        InterstitialAd.load(
            activity,
            activity.getString(R.string.ADMOB_INTERSTITIAL_V2),
            AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                // The ad is shown the moment it loads, so the full-screen ad appears whenever the
                // load completes, not at a point the caller picks.
                override fun onAdLoaded(ad: InterstitialAd) {
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        // This no-argument call resolves to the caller's lambda, not to the
                        // enclosing onAdLoaded(ad), because that method needs an argument.
                        override fun onAdDismissedFullScreenContent() = onAdLoaded()
                    }
                    ad.show(activity)
                }

                // This is the same lambda again, so a load failure continues the caller's flow
                // without showing anything.
                override fun onAdFailedToLoad(error: LoadAdError) = onAdLoaded()
            })
    }
}
