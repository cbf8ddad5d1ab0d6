/*
 * Application that records first launch and premium state at startup and shows an app-open ad when
 * the app returns from the background. onCreate reads the stored flags into the companion and
 * registers the app for activity lifecycle callbacks. Counting started and stopped activities
 * reveals when every activity has gone to the background. The next start then calls
 * showAdIfAvailable, which shows a loaded ad or begins loading one. appOpenAd, isLoadingAd and
 * isShowingAd prevent parallel loads and a second show while an ad is on screen.
 */
package com.talrevio.tech.voicechanger.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAdLoadCallback
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.manager.AdsManager
import com.talrevio.tech.voicechanger.manager.BillingManagerV5
import com.talrevio.tech.voicechanger.manager.PreferencesManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: holds the injected managers and shows the app-open ad at start and whenever
 * the app comes back to the foreground.
 */
@HiltAndroidApp(Application::class)
class App : Hilt_App(), Application.ActivityLifecycleCallbacks {
    @Inject
    lateinit var preferencesManager: PreferencesManager

    @Inject
    lateinit var adsManager: AdsManager

    @Inject
    lateinit var billingManagerV5: BillingManagerV5

    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    companion object {
        var mInstance: App? = null
        /**
         * Throws a NullPointerException if read before onCreate has set mInstance.
         */
        val instance: App get() = mInstance!!
        var isPremium = false
        var adCounter = 0

        /** Cleared before the app sends the user elsewhere, so coming back shows no ad. */
        var needToShowOpenAd = true
        /**
         * Set once in onCreate; outside code reads it only through isFirstSession.
         */
        private var firstSession = true

        fun isFirstSession() = firstSession
    }

    private var appOpenAd: AppOpenAd? = null
    private var isLoadingAd = false
    private var isShowingAd = false
    private var startedActivities = 0
    private var wasInBackground = false

    override fun onCreate() {
        super.onCreate()
        mInstance = this
        // The read comes before the write. On the first launch the stored flag is false, so
        // firstSession becomes true; the write then makes every later launch read true and get
        // false.
        firstSession = !preferencesManager.getBoolean(PreferencesManager.Key.HAS_LAUNCHED_BEFORE, false)
        preferencesManager.setBoolean(PreferencesManager.Key.HAS_LAUNCHED_BEFORE, true)
        isPremium = preferencesManager.getBoolean(PreferencesManager.Key.IS_APP_PREMIUM, false)
        registerActivityLifecycleCallbacks(this)
    }

    private fun loadAppOpenAd() {
        // Skips loading when a load is in flight, an ad is already held, or ads are disabled, so
        // at most one ad is kept.
        if (isLoadingAd || appOpenAd != null || adsManager.adsDisabled()) return
        isLoadingAd = true
        AppOpenAd.load(
            this, getString(R.string.ADMOD_OPEN_AD), AdRequest.Builder().build(),
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                    isLoadingAd = false
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    isLoadingAd = false
                }
            })
    }

    /**
     * Shows the loaded app-open ad and calls listener once it is closed. With no ad loaded it
     * calls listener at once and loads one for the next time.
     */
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        // While an ad is showing, a second call returns without calling listener.
        if (isShowingAd) return
        val ad = appOpenAd
        if (ad == null || adsManager.adsDisabled()) {
            listener.onShowAdComplete()
            loadAppOpenAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // A shown ad is not reused: it is dropped before a fresh one is loaded.
                appOpenAd = null
                isShowingAd = false
                listener.onShowAdComplete()
                loadAppOpenAd()
            }
        }
        // Set before show so a call made during showing returns early.
        isShowingAd = true
        ad.show(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        // The post-increment makes this true only when the count moves from 0 to 1, and only after
        // a trip to the background. At a cold start wasInBackground is false, so no ad shows.
        // Switching activities starts the new one before the old stops, so the count goes 1, 2, 1
        // and shows nothing.
        if (startedActivities++ == 0 && wasInBackground) {
            if (needToShowOpenAd) {
                showAdIfAvailable(activity, object : OnShowAdCompleteListener {
                    override fun onShowAdComplete() {}
                })
            }
            // Reset after each return, so clearing it skips only the next return.
            needToShowOpenAd = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // wasInBackground is never cleared, so after the first trip away every move from 0 to 1
        // started activities qualifies.
        if (--startedActivities == 0) wasInBackground = true
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
