/*
 * The star bar swaps in an emoji that matches the rating. The submit button branches on the
 * rating, writes flags through SavePref and then closes the sheet. Cancel closes it without
 * writing anything.
 */
package com.talrevio.tech.voicechanger.presentation.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.utils.SavePref
import com.talrevio.tech.voicechanger.utils.Utils

/**
 * Asks for a rating after a save. Four or five stars open the store listing; fewer are thanked.
 * Either way the sheet is not offered again.
 */
class RatingBottomSheet : BottomSheetDialogFragment() {
    /**
     * Indexed by whole stars, from 0 (no stars) to 5, so the array must keep exactly six entries.
     */
    private val emojis = intArrayOf(
        R.drawable.emoji, R.drawable.onestaremoji, R.drawable.twostaremoji,
        R.drawable.threestaremoji, R.drawable.fourstaremoji, R.drawable.fivestaremoji
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.rating_bottom_sheet, container, false)
        val ratingBar = view.findViewById<RatingBar>(R.id.simpleRatingBar)
        val emojiImage = view.findViewById<ImageView>(R.id.emojiImage)
        // The rating is a float and toInt truncates it, so 3.5 stars shows index 3. coerceIn keeps
        // any value outside 0..5 within the array.
        ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            emojiImage.setImageResource(emojis[rating.toInt().coerceIn(0, 5)])
        }
        view.findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.submit).setOnClickListener {
            val rating = ratingBar.rating
            val pref = SavePref(requireContext())
            when {
                // With zero stars nothing is saved and the sheet stays open.
                rating <= 0 -> Toast.makeText(
                    requireContext().applicationContext, "Select Stars To Submit", Toast.LENGTH_SHORT
                ).show()

                // 4.0 and above; 3.5 falls through to else. The "ratings" key is set only on this
                // branch.
                rating >= 4 -> {
                    pref.setRateUsPref("ratings", true)
                    pref.setRateUsPref("hasRatedBefore", true)
                    Utils.moveToConsoleRating(requireActivity())
                    dismiss()
                }

                else -> {
                    pref.setRateUsPref("hasRatedBefore", true)
                    Toast.makeText(
                        requireContext().applicationContext,
                        getString(R.string.thanks_message), Toast.LENGTH_SHORT
                    ).show()
                    dismiss()
                }
            }
        }
        return view
    }
}
