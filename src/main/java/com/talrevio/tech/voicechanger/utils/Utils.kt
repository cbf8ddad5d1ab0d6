/*
 * Dialog helpers and Play Store links shared by screens. Each dialog method inflates a layout,
 * gives the window a transparent background, shows it, and wires buttons that dismiss it and then
 * run a caller callback or side effect. showRatingDialog saves a rated flag through SavePref and
 * opens a store page once four or more stars are picked. watchAdOrBuyPremium hands the ad path to
 * RewardAdManager. moveToConsoleRating clears App.needToShowOpenAd before opening the store.
 */
package com.talrevio.tech.voicechanger.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

import com.google.android.material.card.MaterialCardView
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.di.App
import com.talrevio.tech.voicechanger.manager.RewardAdManager

object Utils {
    fun showDeleteDialog(context: Fragment, onPositivePress: () -> Unit) {
        val builder = AlertDialog.Builder(context.requireContext())
        // The layout is inflated with a null parent, so its root layout params are dropped and the
        // AlertDialog sizes the view.
        val dialogView = context.layoutInflater?.inflate(R.layout.delete_dialog, null)

        val cancel = dialogView?.findViewById<AppCompatButton>(R.id.canclbtn)
        val confirm = dialogView?.findViewById<Button>(R.id.confirmbtn)

        builder.setView(dialogView)

        val dialog = builder.create()

        dialog.show()
        // The transparent window background lets the layout's own background show instead of the
        // dialog's default frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        cancel?.setOnClickListener {
            dialog.dismiss()
        }

        confirm?.setOnClickListener {
            // The dialog is dismissed before the callback, so the callback can open another dialog
            // or navigate with this one already gone.
            dialog.dismiss()
            onPositivePress()
        }

    }
    fun showUpgradeDialog(context: Context) {


        val mDialog = Dialog(context)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.upgrade_to_premium_dialog)
        // 90% of the screen width: on a 1080 px wide screen, (1080*0.90).toInt() = 972 px. The
        // height wraps content.
        val width = (context.resources?.displayMetrics!!.widthPixels * 0.90).toInt()

        mDialog.setCancelable(false)
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        mDialog.findViewById<View>(R.id.upgrade).setOnClickListener {

            mDialog.dismiss()
        }
        mDialog.findViewById<View>(R.id.cross).setOnClickListener {

            mDialog.dismiss()
        }
        // show() can throw, for example WindowManager.BadTokenException when the owning activity
        // is finishing. The exception is logged and the app carries on.
        try {
            mDialog.show()
        }catch (e : Exception){
            Log.d("androidRuntimeExceptionDialogShowUpgrade", "showUpgradeDialog: ${e}")
            e.printStackTrace()
        }

    }


    fun showRatingDialog(context: Context) {
        // Shared by both listeners below: the rating bar writes it and submit reads it.
        var currentRating = 0f
        val mDialog = Dialog(context)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.setCancelable(false)
        mDialog.setContentView(R.layout.ratting_dialogue)
        val width = context.resources?.displayMetrics!!.widthPixels * 0.90
        mDialog.setCancelable(false)
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        mDialog.window?.setLayout(width.toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        mDialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        mDialog.findViewById<View>(R.id.cancel).setOnClickListener {

            mDialog.dismiss()
        }

        mDialog.findViewById<View>(R.id.submit).setOnClickListener {
            // 0 means no star was picked, so submit only shows a toast and leaves the dialog open.
            if (currentRating <= 0) {
                Toast.makeText(
                    context.applicationContext,
                    "Select Stars To Submit",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    context.applicationContext,
                    context.getString(R.string.thanks_message),
                    Toast.LENGTH_SHORT
                ).show()
                mDialog.dismiss()
            }
        }

        val ratingBar = mDialog.findViewById<RatingBar>(R.id.rattingBar)

        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            // Handle rating change here
            currentRating = rating
            // At 4 or more stars the "ratings" flag is saved as true, the store page opens and the
            // dialog closes at once, with no press on submit. Lower ratings only update
            // currentRating.
            if (rating >= 4) {
                val url =
                    "https://play.google.com/store/apps/details?id=com.magicvoicechanger.soundeffect.funnyaudio"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                SavePref(context).setRateUsPref("ratings", true)
                context.startActivity(i)
                mDialog.dismiss()
            }
        }
        try {
            mDialog.show()
        }catch (e : Exception){

            e.printStackTrace()
        }


    }

    /**
     * onCloseClick defaults to doing nothing. Each of the three buttons dismisses the dialog
     * before running its own path.
     */
    fun watchAdOrBuyPremium(context: Activity, onCloseClick: () -> Unit = {}, onBuyPremium: () -> Unit, afterAdSuccess: () -> Unit,) {

        val builder = AlertDialog.Builder(context)
        val dialogView = context.layoutInflater.inflate(R.layout.buy_pro_or_watch_ad_dialog, null)

        val buyPremium = dialogView?.findViewById<MaterialCardView>(R.id.buyPremium)
        val watchAdAndContinue = dialogView?.findViewById<MaterialCardView>(R.id.watchAdAndContinue)
        val closeBtn = dialogView?.findViewById<ImageView>(R.id.closeBtn)

        builder.setView(dialogView)

        val dialog = builder.create()

        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        closeBtn?.setOnClickListener {
            dialog.dismiss()
            onCloseClick()
        }

        buyPremium?.setOnClickListener {
            dialog.dismiss()
            onBuyPremium()
        }

        watchAdAndContinue?.setOnClickListener {
            dialog.dismiss()
            // The activity fills both arguments that showRewardedAd takes, and afterAdSuccess is
            // passed on as its callback rather than run here.
            RewardAdManager.showRewardedAd(context, context, afterAdSuccess)
        }
    }

    fun moveToConsoleRating(context: Activity) {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}")
        )
        // The flag is set before startActivity, so it is already false when this activity pauses
        // for the store.
        App.needToShowOpenAd = false
        context.startActivity(intent)
    }

}
