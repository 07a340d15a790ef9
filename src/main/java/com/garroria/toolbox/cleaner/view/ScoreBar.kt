/*
 * Shows five equal-width stars and lets the user pick a rating from 1 to 5 by touching or
 * dragging. A touch maps to the count of stars whose image starts at or before the finger. Setting
 * rating re-selects that many stars from the left, and lifting the finger reports the value to
 * listener.
 */
package com.garroria.toolbox.cleaner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.children
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.ItemStartsBinding
import com.garroria.toolbox.cleaner.ext.loadVideoFrame
import kotlin.properties.Delegates

class ScoreBar(
    context: Context?, attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val starIcons = intArrayOf(
        R.drawable.selector_rating_stars_bg,
        R.drawable.selector_rating_stars_bg,
        R.drawable.selector_rating_stars_bg,
        R.drawable.selector_rating_stars_bg,
        R.drawable.selector_rating_stars_bg
    )

    /**
     * Never below 1, because both the getter and the setter raise smaller values. A rating of 3
     * selects children 0, 1 and 2.
     */
    private var rating = 5
        get() = if (field < 1) 1 else field
        set(value) {
            if (field == value) return
            field = if (value < 1) 1 else value
            children.forEachIndexed { index, item -> item.isSelected = rating > index }
        }

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        if (context != null) {
            orientation = HORIZONTAL
            for (i in 0 until 5) {
                val starItem =
                    ItemStartsBinding.bind(
                        LayoutInflater.from(context).inflate(
                            R.layout.item_starts, this, false
                        )
                    )
                starIcons.getOrNull(i)?.let { starItem.starImage.loadVideoFrame(it) }
                starItem.root.isSelected = rating > i
                // Width 0 with weight 1 splits the bar's width equally among the five stars.
                addView(starItem.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F))
            }
        }
    }

    fun getRatingAtX(posX: Float): Int {
        var rating = 0
        children.forEach { child ->
            val childBind = runCatching { ItemStartsBinding.bind(child) }.getOrNull() ?: return@forEach
            // This is the image's left edge in this layout's coordinates, so a touch in a star's
            // leading padding does not count that star.
            val start = child.left + childBind.starImage.left
            if (posX >= start) rating++
        }
        return if (rating < 1) 1 else rating
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {

        return when (event?.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                rating = getRatingAtX(event!!.x)
                true
            }

            MotionEvent.ACTION_UP -> {
                rating = getRatingAtX(event!!.x)
                // listener must be set before the first ACTION_UP, or Delegates.notNull throws
                // IllegalStateException.
                listener.onRatingChanged(getRatingAtX(event.x))
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    var listener by Delegates.notNull<OnRatingBarChangeListener>()

    interface OnRatingBarChangeListener {
        fun onRatingChanged(rating: Int)
    }
}
