/*
 * Shows the running background apps from AppProcessViewModel as a loading view, an empty view or a
 * list, with an ad pager on the same screen. initState wires the adapter's stop click and installs
 * a back-press callback whose block calls showTips. initEvent then feeds state changes into the
 * views and the adapter. The done button removes that callback before pressing back, so only other
 * back presses reach showTips.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentAppProcessBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.oneTimeBackPressed
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.state.RunningBackgroundAppsState
import com.garroria.toolbox.cleaner.ui.acts.TipsActivity
import com.garroria.toolbox.cleaner.ui.adas.RunningBackgroundAppsAdapter
import com.garroria.toolbox.cleaner.ui.frags.ad.RamUsedFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.view.AdViewPager
import com.garroria.toolbox.cleaner.viewmodel.AppProcessViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.milliseconds

@AndroidEntryPoint
class AppProcessFragment @Inject constructor() : Hilt_AppProcessFragment<FragmentAppProcessBinding>() {

    /**
     * Logged by BaseKeyFragment.initialize together with sourceType.
     */
    override val eventKey: String = XorConstants.appProcessEvent

    private val viewModel: AppProcessViewModel by viewModels()

    @Inject
    lateinit var adapter: RunningBackgroundAppsAdapter

    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * lateinit, so it must not be read before initState assigns it; the result callback is empty,
     * so results are ignored.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAppProcessBinding {
        return FragmentAppProcessBinding.inflate(inflater, container, false)
    }

    override fun FragmentAppProcessBinding.getClickableViews(): List<View> {
        return listOf(ivBack, btnDone)
    }

    override fun initState() {
        // registerForActivityResult must run before the fragment reaches STARTED, so initState has
        // to be called early in the lifecycle.
        activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            }

        adapter.onStopClick = AppProcessHandler(this, 0)

        // Null when activity is null; the removal on btnDone then does nothing.
        backPressedCallback = activity?.onBackPressedDispatcher?.oneTimeBackPressed(
            getLifecycleOwnerOrSelf()
        ) {
            showTips()
        }
    }

    override fun initEvent() {
        // Collection is tied to STARTED, so it pauses when the screen stops and restarts on
        // return.
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.STARTED) {
            // UI 渲染逻辑
            launch {
                viewModel.runningBackgroundAppsState.collect { state ->
                    binding?.let {
                        // Exactly one of loadingView, emptyView, rvApps is shown per state; any
                        // other state hides all three.
                        it.loadingView.isVisible = state is RunningBackgroundAppsState.Loading
                        it.emptyView.isVisible = state is RunningBackgroundAppsState.Empty
                        it.rvApps.isVisible = state is RunningBackgroundAppsState.Finish
                    }

                    if (state is RunningBackgroundAppsState.Finish) {
                        // 完成后更新列表
                        adapter.items = state.apps
                        // The whole list is replaced, so the full data set is redrawn.
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.apply {
            rvApps.adapter = adapter
            AdViewPager.initPager(
                adViewPager,
                this@AppProcessFragment,
                RamUsedFragment::class.java,
                XorConstants.ramUsedPagerKey
            )
        }
    }

    override fun FragmentAppProcessBinding.onClickBound(view: View) {
        when (view) {
            // Back is routed through the activity dispatcher, so it reaches the same callback as a
            // system back press.
            ivBack -> activity?.triggerBackPress()
            btnDone -> {
                eventHelper.logEventWithSource(
                    XorConstants.appProcessButtonEvent,
                    sourceType
                )
                // Disabling and removing the callback before triggerBackPress keeps it from
                // handling this press, so the screen closes without showTips.
                backPressedCallback?.apply {
                    isEnabled = false
                    remove()
                }
                activity?.triggerBackPress()
            }
        }
    }

    fun showTips() {
        lifecycleScope.launch {
            // Waits 200 ms first; if the fragment has detached by then, context is null and
            // nothing is opened.
            delay(200.milliseconds)
            val ctx = context ?: return@launch
            // 打开提示页，失败时记录异常
            runCatching {
                ctx.startActivitySafely(TipsActivity::class.java) {
                    // The value given to this lambda by startActivitySafely is passed to
                    // AppProcessHandler built with 2, then back is pressed.
                    AppProcessHandler(this@AppProcessFragment, 2)(it)
                    activity?.triggerBackPress()
                }
            }.exceptionOrNull()?.let { LogUtil.logError(it.stackTraceToString()) }
        }
    }
}
