/*
 * Builds a two-page swiping banner: a content fragment first and a native ad fragment second, plus
 * a row of dot indicators. initPager fills the dot row to match the adapter's item count, sets the
 * adapter, then registers a page callback that highlights the matching dot and restarts a 4-second
 * timer on the shared main-thread handler. That callback is unregistered when the view detaches.
 */
package com.garroria.toolbox.cleaner.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.databinding.LayoutAdViewPagerBinding
import com.garroria.toolbox.cleaner.ui.frags.ad.NativeAdFragment
import com.garroria.toolbox.cleaner.ui.frags.key.BaseKeyFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import kotlin.math.roundToInt

class AdViewPager(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent false and added to this layout in init.
     */
    val binding =
        LayoutAdViewPagerBinding.inflate(LayoutInflater.from(context), this, false).apply {
            // With only two pages, a limit of 1 keeps the neighbouring page created, so both
            // fragments stay alive while swiping.
            pager.offscreenPageLimit = 1
        }

    /**
     * Holds at most one pending advance task, because each page selection clears it before posting
     * a new one.
     */
    private val handler = Handler(Looper.getMainLooper())

    init {
        addView(binding.root)
    }

    companion object {
        @JvmStatic
        fun initPager(
            adViewPager: AdViewPager, fragment: BaseKeyFragment<*>, fragmentClazz: Class<*>,
            placementId: String
        ) {
            if (adViewPager.context != null) {
                val adapter = AdPagerViewAdapter<Fragment>(fragment, fragmentClazz, placementId)
                with(adViewPager.binding) {
                    // Clearing old dots keeps a repeated initPager call from stacking a second
                    // set.
                    indicators.removeAllViews()
                    // One dot per page; getItemCount is fixed at 2, so this adds two ImageViews.
                    for (i in 0 until adapter.itemCount) {
                        val imageView = ImageView(indicators.context)
                        imageView.setImageResource(R.drawable.selector_banner_indicators_bg)
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                        )
                        params.marginStart = ConvertUtil.dpToPx(8F).roundToInt()
                        // The first dot gets default params and no start margin; each later dot
                        // sits 8dp after the previous one.
                        if (i == 0) {
                            indicators.addView(imageView)
                        } else {
                            indicators.addView(imageView, params)
                        }
                    }
                    pager.adapter = adapter
                    val callBack = object : PageCallback() {
                        override fun onPageSelected(position: Int) {
                            // Stored before posting, since the advance task receives this
                            // callback.
                            currentPage = position
                            with(adViewPager.binding.indicators) {
                                for (i in 0 until childCount) {
                                    // Exactly one dot is selected. For position 1, dot 0 is
                                    // deselected and dot 1 is selected.
                                    getChildAt(i)?.isSelected = i == position
                                }
                            }
                            val pageCallback = this
                            with(adViewPager.handler) {
                                // Dropping the pending task means a manual swipe restarts the 4000
                                // ms countdown instead of letting an older task fire early.
                                removeCallbacksAndMessages(null)
                                postDelayed(
                                    AdPageAdvanceTask(adViewPager, pageCallback, adapter),
                                    4000,
                                )
                            }
                        }
                    }
                    pager.registerOnPageChangeCallback(callBack)
                    // The callback is dropped when the view detaches.
                    run {
                        adViewPager.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                adViewPager.removeOnAttachStateChangeListener(this)
                                adViewPager.binding.pager.unregisterOnPageChangeCallback(callBack)
                            }
                        })
                    }
                }
            }
        }
    }

    /** Page change callback that keeps the current page item index for the advance task. */
    abstract class PageCallback : ViewPager2.OnPageChangeCallback() {
        /**
         * Starts at page 0 and is updated on every page selection.
         */
        var currentPage = 0
    }

    class AdPagerViewAdapter<F : Fragment>(
        fragment: BaseKeyFragment<*>, private val fragmentClazz: Class<*>, private val placementId: String
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            // Position 0 creates the given class reflectively. It needs a no-argument constructor
            // and must be a Fragment, or this throws.
            if (position == 0) return fragmentClazz.getDeclaredConstructor().newInstance() as Fragment
            val fragment =
                NativeAdFragment()
            // Position 1 is always the ad page, which gets the placement id under this key.
            fragment.arguments = bundleOf("CLEANER_TOOLKIT_PLACEMENT_ID" to placementId)
            return fragment
        }
    }
}
