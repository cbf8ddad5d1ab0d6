/*
 * Every call loads a fresh rewarded ad and shows it as soon as it arrives; nothing is cached
 * between calls. A failed load only shows a toast, so afterAdSuccess never runs in that case.
 */
package com.talrevio.tech.voicechanger.manager

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.talrevio.tech.voicechanger.R

/**
 * Shows a rewarded ad; afterAdSuccess runs only once the user has earned the reward.
 */
object RewardAdManager {
    /**
     * context supplies the unit id and strings, and activity is where the ad is shown.
     */
    fun showRewardedAd(context: Context, activity: Activity, afterAdSuccess: () -> Unit) {
        RewardedAd.load(
            context,
            context.getString(R.string.ADMOB_REWARD_VIDEO),
            AdRequest.Builder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    // The lambda is the reward listener, so closing the ad before the reward is
                    // earned skips afterAdSuccess.
                    ad.show(activity) { afterAdSuccess() }
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    Toast.makeText(
                        context.applicationContext,
                        context.getString(R.string.reward_ad_not),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }
}
