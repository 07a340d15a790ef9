/*
 * Hosts the home screen, which shows daily-task progress, storage and memory usage and opens the
 * tool screens. Injected helpers and the view model supply data and actions, and the base class
 * calls the init hooks and routes clicks to onViewClicked. One permission launcher serves both the
 * start-up notification request and the storage request that gates most tools. targetClass is the
 * state they share: openFunc stores a screen there, and the launcher callback opens and clears it
 * once the permission is granted.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.ad.NativeAds
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.contract.PermissionContract
import com.garroria.toolbox.cleaner.databinding.ActivityMainBinding
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.setProgressCompat
import com.garroria.toolbox.cleaner.ext.startActivitySafely
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.helper.ServiceHelper
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.NativeAdSizeType
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.ui.adas.DailyTasksAdapter
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.viewmodel.MainViewModel
import com.sv.AdSdk
import com.sv.core.SdkHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 应用主页面
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    private val viewModel: MainViewModel by viewModels()
    @Inject
    lateinit var adapter: DailyTasksAdapter
    @Inject
    lateinit var adAdapter: AdAdapter
    @Inject
    lateinit var permissionContract: PermissionContract
    @Inject
    lateinit var eventHelper: EventHelper
    @Inject
    lateinit var serviceHelper: ServiceHelper
    private lateinit var launcher: ActivityResultLauncher<PermissionType>
    /**
     * Screen waiting to open after a storage grant; null when nothing is pending.
     */
    var targetClass: Class<*>? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    /**
     * Only these two views are reported to onViewClicked.
     */
    override fun getClickableViews(binding: ActivityMainBinding): List<View> {
        return buildList {
            add(binding.ivSettings)
            add(binding.layoutClean)
        }
    }

    override fun initComponents() {
        super.initComponents()
        // launcher is a lateinit set in initListeners, so initListeners must run before this line
        // or it throws UninitializedPropertyAccessException.
        launcher.launch(PermissionType.NOTIFICATION)
        adAdapter.preloadOpenAd()
        NativeAds.loadAd(adAdapter.nativeAds) { }
        require(AdSdk.initialized.get()) { "Sdk has not init!" }
        SdkHelper.setCallback { }
    }

    override fun initListeners() {
        launcher = registerForActivityResult(permissionContract) {
            // A null result or a denial returns early and leaves targetClass as it is, so the next
            // openFunc simply overwrites it.
            if (it?.second != true)
                return@registerForActivityResult
            val target = targetClass ?: return@registerForActivityResult
            startActivitySafely(target) { }
            // Cleared after launching, because a later grant from this same launcher, such as the
            // notification request, would otherwise reopen the same screen.
            targetClass = null
        }

        adapter.onItemClickListener = {
            openFunc(it)
        }
    }

    override fun initEvent() {
        // The three flows are collected side by side in child coroutines inside repeatOn with the
        // STARTED state.
        repeatOn(Lifecycle.State.STARTED) {
            launch {
                viewModel.viewedStates.collect {
                    // Keeps the keys whose flag is true, in the map's iteration order; these are
                    // the tasks counted as done.
                    val list = it.entries.mapNotNull { entry -> if (entry.value) entry.key else null }
                    adapter.selectedTasks = list
                    // The whole list is redrawn because selectedTasks is swapped for a new list
                    // rather than edited.
                    adapter.notifyDataSetChanged()
                    // The root is selected while the file-clean task is not yet viewed; a missing
                    // key counts as not viewed, so the root is selected.
                    binding.root.isSelected = !(it[FuncType.USELESS_FILE_CLEAN] ?: false)
                    // An empty asset name becomes null, so setAnimation is skipped and the current
                    // animation stays.
                    XorConstants.cleanAnimationAsset.ifEmpty { null }?.let { binding.lottieClean.setAnimation(it) }
                    // Done count as a whole percentage, for example 3 of 5 gives 3.0 / 5 * 100 =
                    // 60; an empty map gives 0.0 / 0 = NaN, which toInt turns into 0.
                    binding.progressTasks.setProgressCompat(
                        (list.size.toDouble() / it.size * 100).toInt()
                    )
                    binding.tvTasksCount.text = buildSpannedString {
                        color(ContextCompat.getColor(this@MainActivity, R.color.primary)) {
                            append(list.size.toString())
                        }
                        append('/').append(it.size.toString())
                    }
                }
            }

            launch {
                viewModel.storageState.collect {
                    // toInt truncates, so 42.9 percent shows as 42.
                    binding.progressClean.setProgressCompat(
                        it.usedPercent.value.toDouble().toInt()
                    )
                    binding.tvCleanPercent.text = buildSpannedString {
                        // The number is drawn bold at 2.5714285 times the surrounding text size,
                        // followed by a space and a percent sign.
                        inSpans(RelativeSizeSpan(2.5714285f)) {
                            bold { append(it.usedPercent.value.toDouble().toInt().toString()) }
                        }
                        append(' ').append('%')
                    }
                    // Used size in the light colour, then a slash and the total, both formatted by
                    // ConvertUtil.formatFileSize.
                    binding.tvStorage.text = buildSpannedString {
                        color(ContextCompat.getColor(this@MainActivity, R.color.text_light)) {
                            append(ConvertUtil.formatFileSize(it.usedBytes.value))
                        }
                        append('/').append(ConvertUtil.formatFileSize(it.totalBytes))
                    }
                }
            }

            launch {
                viewModel.memoryState.collect {
                    binding.tvMemory.text = buildSpannedString {
                        color(ContextCompat.getColor(this@MainActivity, R.color.text_light)) {
                            append(ConvertUtil.formatFileSize(it.usedBytes.value))
                        }
                        append('/').append(ConvertUtil.formatFileSize(it.totalBytes))
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding.rvTasks.adapter = adapter
        val progressColors = intArrayOf(
            ContextCompat.getColor(this, R.color.primary_dark),
            ContextCompat.getColor(this, R.color.primary_light)
        )
        // Both colours are passed as the indicator colours of the clean progress bar.
        binding.progressClean.setIndicatorColor(*progressColors)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the page-show event and the native ad request repeat each time
        // the screen returns to the front.
        eventHelper.logEvent(XorConstants.mainPageShowEvent)
        AdAdapter.showNativeAd(adAdapter, XorConstants.mainNativeAdPlacement, NativeAdSizeType.MIDDLE, binding.flNativeAd)
    }

    override fun onViewClicked(binding: ActivityMainBinding, v: View) {
        when (v) {
            binding.ivSettings -> {
                // Skips navigation while the activity is finishing or destroyed; any throwable
                // from the start is logged rather than rethrown.
                if (!isFinishing && !isDestroyed) {
                    runCatching {
                        startActivitySafely(SettingsActivity::class.java) { }
                    }.onFailure {
                        LogUtil.logError(it.stackTraceToString())
                    }
                }
            }

            binding.layoutClean -> {
                openFunc(FuncType.USELESS_FILE_CLEAN)
            }
        }
    }

    /**
     * Entry point for both task-list clicks and the clean card; each call logs the function event
     * first.
     */
    fun openFunc(type: FuncType) {
        eventHelper.logEventWithParam(XorConstants.funcClickEvent, type.eventParam)
        val target = type.activityClass
        when (type) {
            FuncType.BATTERY_INFO, FuncType.APP_MANAGER, FuncType.APP_PROCESS -> {
                // Tagged with this screen's source, like the storage ones after the grant; Main stays.
                startActivitySafely(target, MainActivityAction(this, 1))
            }

            // Other functions ask for the storage permission first
            else -> {
                // Stored before the request so that the launcher callback can open it once storage
                // access is granted.
                targetClass = target
                launcher.launch(PermissionType.STORAGE)
            }
        }
    }
}
