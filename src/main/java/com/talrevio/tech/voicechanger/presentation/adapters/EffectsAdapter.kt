/*
 * Lists Effect entries with an icon, name, background colour and premium badge, and tracks one
 * selected position, which starts at the constructor value (0 by default). Each bind also passes
 * the row to CallBackEffectsListener.firstRun, so firstRun fires again whenever a row is rebound,
 * including after a selection change. A tap first moves the selection, which rebinds the old and
 * new rows, and then reports the row through getItem.
 */
package com.talrevio.tech.voicechanger.presentation.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.talrevio.tech.voicechanger.R
import com.talrevio.tech.voicechanger.data.model.Effect
import com.talrevio.tech.voicechanger.extensions.invisible
import com.talrevio.tech.voicechanger.extensions.visible

class EffectsAdapter(
    val context: Context,
    private val mList: List<Effect>,
    private val callback: CallBackEffectsListener,
    private var selectedItemPosition: Int = 0
) :
    RecyclerView.Adapter<EffectsAdapter.MyViewHolder>() {



    // create new views

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.effects_items, parent, false)
        view.isFocusable = true
        return MyViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The frame is VISIBLE only on the selected position and GONE elsewhere, so a recycled row
        // never keeps a stale highlight.
        val isSelected = position == selectedItemPosition
        holder.frame.visibility = if (isSelected) View.VISIBLE else View.GONE

        Log.d("recyclerHistoryr", "onBindViewHolder: ${mList.size}")
        val item = mList[position]

        // Glide loads the icon asynchronously, so the image may appear after the rest of the row
        // is bound.
        Glide.with(context)
            .load(item.icon)
            .into(holder.image)
        holder.textTitle.text = item.name
        holder.card.setCardBackgroundColor(item.background)

        // enable listener for first time
        callback.firstRun(position,holder, item)

        // The premium badge is hidden for free effects and shown for premium ones.
        if (!item.isPremium){
            holder.imagesPrem.invisible()

        }else{
            holder.imagesPrem.visible()

        }
        // Retry once if selecting the item runs out of memory

        holder.itemView.setOnClickListener {


            try {

    // The selection changes before the callback runs, so the highlight moves even if getItem then
    // throws.
    setSelectedItem(position)
                callback.getItem(position, holder, item)



            }catch (e: OutOfMemoryError){
                // On this retry, setSelectedItem returns early if the first attempt already stored
                // the position, so only the callback runs again; a second OutOfMemoryError shows a
                // toast instead.
                try {
                    setSelectedItem(position)
                    callback.getItem(position, holder, item)

                }catch (e: OutOfMemoryError){
                    Toast.makeText(context.applicationContext , "some error occurred",Toast.LENGTH_SHORT).show()
                }
            }

        }
    }
    /**
     * Returns without notifying when the position is already selected. Example: with 0 selected,
     * tapping row 3 stores 3 and notifies rows 0 and 3, so row 0 hides its frame and row 3 shows
     * its frame.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedItem(position: Int) {
        if (selectedItemPosition == position) {
            return
        }

        val previousSelectedItemPosition = selectedItemPosition
        selectedItemPosition = position

        notifyItemChanged(previousSelectedItemPosition)
        notifyItemChanged(selectedItemPosition)
    }


    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text
    class MyViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val image: ImageView =itemView.findViewById(R.id.imageEffect)
        val textTitle: TextView =itemView.findViewById(R.id.tvTitle)
        val frame: FrameLayout =itemView.findViewById(R.id.frame)
        val card: MaterialCardView =itemView.findViewById(R.id.card)
        val imagesPrem: ImageView =itemView.findViewById(R.id.isPremium)
    }
}
