/*
 * Stand-in for the iiVisu recorder visualizer (com.imn:iivisu), which is not served here: a view
 * that draws the amplitudes it is given as bars, newest at the right.
 */
package com.imn.iivisu

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class RecorderVisualizer(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val amplitudes = ArrayList<Int>()
    private val paint = Paint().apply { color = Color.WHITE }
    private val barWidth = 6f * resources.displayMetrics.density
    private val maxAmplitude = 32767f

    fun addAmp(amplitude: Int) {
        amplitudes.add(amplitude)
        invalidate()
    }

    fun clear() {
        amplitudes.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = height / 2f
        var x = width - barWidth
        for (i in amplitudes.indices.reversed()) {
            if (x < 0) break
            val half = (amplitudes[i] / maxAmplitude).coerceIn(0.02f, 1f) * centre
            canvas.drawRect(x, centre - half, x + barWidth * 0.6f, centre + half, paint)
            x -= barWidth
        }
    }
}
