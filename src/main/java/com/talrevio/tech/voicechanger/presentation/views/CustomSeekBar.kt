/*
 * A seek bar that draws itself as a flat track, a filled progress bar and the thumb drawable, and
 * ignores touch unless enabled. onDraw works out all three from the view's size, padding, progress
 * and max on every draw, so a progress change or setBarColor, which invalidates, redraws it.
 * Touches reach the normal seek bar handling only after setInteractionEnabled(true). Until then
 * the bar only shows progress.
 */
package com.talrevio.tech.voicechanger.presentation.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatSeekBar

class CustomSeekBar : AppCompatSeekBar {

    private var mBarColor : Int = Color.WHITE
    private var mThumbColor : Int = Color.RED
    private var isUserInteractionEnabled : Boolean = false
    private var mTrackColor : Int = Color.GRAY

    /**
     * A null context fails here with a NullPointerException from !!, before the super constructor
     * runs.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    )

    fun setInteractionEnabled(enabled: Boolean) {
        isUserInteractionEnabled = enabled
    }

    @Synchronized
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false without calling super means no drag or progress change happens, and the
        // event is left for parent views.
        if (isUserInteractionEnabled) {
            return super.onTouchEvent(event)
        }
        return false
    }

    fun setBarColor(value: Int) {
        mBarColor = value
        invalidate() // Force redraw when bar color is changed
    }

    private fun getBarHeight(): Int {
        // Track thickness in pixels. With a view height of 40, the track spans y = 15 to 25.
        return 10
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // Draw the track (background)
        val background =
            RectF(
                paddingLeft.toFloat(), ((height / 2) - getBarHeight() / 2).toFloat(),
                (width - paddingRight).toFloat(), ((height / 2) + getBarHeight() / 2).toFloat()
            )
        // The track uses mTrackColor, which stays gray because nothing in the class changes it.
        val backgroundPaint = Paint().apply { color = mTrackColor }
        canvas.drawRect(background, backgroundPaint)

        // Draw the progress
        val progressRect = RectF(
            paddingLeft.toFloat(), ((height / 2) - getBarHeight() / 2).toFloat(),
            (paddingLeft + ((width - paddingLeft - paddingRight) * progress / max)).toFloat(), ((height / 2) + getBarHeight() / 2).toFloat()
        )
        val progressPaint = Paint().apply { color = mBarColor }
        canvas.drawRect(progressRect, progressPaint)

        // Draw the thumb
        val thumb = thumb
        if (thumb != null) {
            // The same x as the fill's right edge, so the thumb sits centred on the end of the
            // progress.
            val thumbX = (paddingLeft + (((width - paddingLeft - paddingRight) * progress) / max))
            val thumbY = height / 2
            // Bounds are centred on (thumbX, thumbY) at the drawable's intrinsic size. Integer
            // halving drops one pixel from an odd width.
            thumb.setBounds(thumbX - thumb.intrinsicWidth / 2, thumbY - thumb.intrinsicHeight / 2,
                thumbX + thumb.intrinsicWidth / 2, thumbY + thumb.intrinsicHeight / 2)
            thumb.draw(canvas)
        }
    }
}
