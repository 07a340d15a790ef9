/*
 * Previews the photos chosen for compression in a ViewPager2 with a tab strip of thumbnails, both
 * driven by the activity-scoped view model. Each emission of selectedSizesFlow is split into its
 * keys, which feed the pager adapter and tab strategy, and its values, which feed the page
 * callback by the same index. The base class calls initialize from onViewCreated, running
 * initViews before initEvent, so the adapter is attached before collection starts. Confirm removes
 * this fragment and then asks the view model to clean.
 */
package com.garroria.toolbox.cleaner.ui.frags

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentPhotoCompressionPreviewBinding
import com.garroria.toolbox.cleaner.databinding.ItemThumbnailsBinding
import com.garroria.toolbox.cleaner.ext.TabLayoutMediatorObserver
import com.garroria.toolbox.cleaner.ext.ViewPagerPageObserver
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.ui.adas.PhotosPagerAdapter
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoCompressionPreviewFragment @Inject constructor() :
    Hilt_PhotoCompressionPreviewFragment<FragmentPhotoCompressionPreviewBinding>() {

    @Inject
    lateinit var eventHelper: EventHelper
    /**
     * Its items are replaced with the map keys on every emission.
     */
    @Inject
    lateinit var adapter: PhotosPagerAdapter

    /**
     * Scoped to the host activity, so other screens of that activity share the same selection
     * state.
     */
    val viewModel: PhotoCompressionViewModel by activityViewModels()
    val insetsType = 1

    /**
     * A non-null value makes the base onCreateView install an InsetsPaddingListener with this type
     * on the root view.
     */
    override fun getInsetsType(): Int? = insetsType

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoCompressionPreviewBinding {
        return FragmentPhotoCompressionPreviewBinding.inflate(inflater, container, false)
    }

    /**
     * The base onViewCreated makes this fragment the click listener of these two views, and clicks
     * reach onClickBound.
     */
    override fun FragmentPhotoCompressionPreviewBinding.getClickableViews(): List<View> {
        return listOf(ivBack, btnConfirm)
    }

    /**
     * Calling super first runs initState, initViews and initEvent before the event is logged and
     * the back callback is registered.
     */
    override fun initialize() {
        super.initialize()
        eventHelper.logEvent(XorConstants.photoCompressionPreviewEvent)
        activity?.apply {
            onBackPressedDispatcher.addCallback(
                this@PhotoCompressionPreviewFragment.getLifecycleOwnerOrSelf(),
                onBackPressed = { CallbackFunction(this@PhotoCompressionPreviewFragment, 2)(this) }
            )
        }
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                viewModel.selectedSizesFlow.collect { map ->
                    val keys = map.keys.toList()
                    val values = map.values.toList()
                    adapter.items = keys
                    // The whole list is swapped, so a full refresh is used.
                    adapter.notifyDataSetChanged()
                    binding?.apply {
                        // For a map of 3 entries the title ends with "( 3 ) ".
                        tvTitle.text = "${getString(R.string.picture_compression_preview)} ( ${map.size} ) "
                        // A new mediator and page observer are built on every emission, tied to
                        // the same lifecycle.
                        TabLayoutMediatorObserver(
                            TabLayoutMediator(tabLayout, viewPager, ThumbnailTabStrategy(keys)),
                            getLifecycleOwnerOrSelf().lifecycle
                        )
                        ViewPagerPageObserver(
                            viewPager,
                            OnPageChangeCallback(ArrayList(values)),
                            getLifecycleOwnerOrSelf().lifecycle
                        )
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.apply {
            viewPager.adapter = adapter
            // Keeps one page on each side of the current one laid out.
            viewPager.offscreenPageLimit = 1
            (viewPager.getChildAt(0) as? RecyclerView)?.apply {
                clipChildren = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            // Highlights the thumbnail of the selected tab
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // The tab's custom view is bound as a thumbnail item; a bind failure is logged and
                // the tab is left unstyled.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.let { view ->
                        runCatching { ItemThumbnailsBinding.bind(view) }
                            .onFailure { LogUtil.logError(it.stackTraceToString()) }
                            .getOrNull()
                            ?.thumbnailImage?.let { image ->
                            image.strokeWidth = ConvertUtil.dpToPx(2f)
                            image.context?.let { ctx ->
                                image.strokeColor = ContextCompat.getColorStateList(ctx, R.color.primary_brand)
                            }
                        }
                    }
                }
                // Clears the highlight by zeroing the stroke width and dropping its color.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { t ->
                        t.customView?.let { view ->
                            runCatching { ItemThumbnailsBinding.bind(view) }
                                .onFailure { LogUtil.logError(it.stackTraceToString()) }
                                .getOrNull()
                                ?.thumbnailImage?.let { image ->
                                image.strokeWidth = 0f
                                image.strokeColor = null
                            }
                        }
                    }
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    /**
     * The back icon goes through the activity's back handling; confirm falls back to it if the
     * removal or cleaning throws.
     */
    override fun FragmentPhotoCompressionPreviewBinding.onClickBound(view: View) {
        when (view) {
            ivBack -> activity?.triggerBackPress()
            btnConfirm -> runCatching {
                parentFragmentManager.beginTransaction().run {
                    remove(this@PhotoCompressionPreviewFragment)
                    // commitNow removes this fragment synchronously, so clean only runs once it is
                    // gone.
                    commitNow()
                    viewModel.clean()
                }
            }.onFailure {
                LogUtil.logError(it.stackTraceToString())
                activity?.triggerBackPress()
            }
        }
    }

    /**
     * itemIds holds the map values in pager order.
     */
    inner class OnPageChangeCallback(val itemIds: ArrayList<Long>) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // An out-of-range position yields 0L instead of throwing.
            val heightBytes = itemIds.getOrNull(position) ?: 0L
            // Posting to the main looper defers the update until the current page-selection
            // callback has returned.
            Handler(Looper.getMainLooper()).post(CompressionInfoUpdater(this@PhotoCompressionPreviewFragment, heightBytes, this, position))
        }
    }
}
