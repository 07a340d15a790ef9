/*
 * Draws a pill-shaped progress bar: a track colour fills the whole view, and a two-colour gradient
 * covers the part from the left edge given by progress. Setting progress clamps it and redraws,
 * and onMeasure asks for 220 by 14 dp.
 */
package com.garroria.toolbox.cleaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.util.ConvertUtil
import kotlin.math.roundToInt

class LoadingProgress(
    context: Context?, attrs: AttributeSet?
) : View(context, attrs) {

    private val paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
    }
    private val rect = RectF()

    /**
     * [0, 1]
     */
    var progress = 0F
        set(value) {
            // The comparison happens before clamping. Out-of-range input is clamped, e.g. 1.5
            // becomes 1 and -0.2 becomes 0.
            if (field == value) return
            field = if (value < 0F) 0F else if (value > 1) 1F else value
            invalidate()
        }

    private val trackColor =
        if (context == null) Color.parseColor("#FFE2E2E2") else ContextCompat.getColor(
            context, R.color.secondary_text
        )

    /**
     * Layout direction is read once at construction. A null context falls back to fixed colours.
     */
    private val gradient = GradientDrawable(
        if (layoutDirection == LAYOUT_DIRECTION_RTL) GradientDrawable.Orientation.RIGHT_LEFT
        else GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
            if (context == null) Color.parseColor("#FFFDD64A") else ContextCompat.getColor(
                context, R.color.tg_start
            ),
            if (context == null) Color.parseColor("#FFFDFF7A") else ContextCompat.getColor(
                context, R.color.tg_end
            ),
        )
    )

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0F, 0F, width.toFloat(), height.toFloat())
        paint.color = trackColor
        // A radius of half the height fully rounds both ends.
        canvas.drawRoundRect(rect, height / 2F, height / 2F, paint)
        gradient.cornerRadius = height / 2F
        // For a 600 px wide view at progress 0.25, the gradient spans 0 to 150 px.
        gradient.setBounds(0, 0, width.times(progress).roundToInt(), height)
        gradient.draw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = ConvertUtil.dpToPx(220F).roundToInt()
        val height = ConvertUtil.dpToPx(14F).roundToInt()
        // The 220x14 dp request yields to the parent's exact or maximum size.
        setMeasuredDimension(
            View.resolveSizeAndState(width, widthMeasureSpec, 0),
            View.resolveSizeAndState(height, heightMeasureSpec, 0)
        )
    }
}
