/*
 * Shared result screen shown after a tool finishes: subclasses supply the background, summary,
 * tool type, event key and ad placement. This class builds the binding, logs the event, lists the
 * other tools, may offer the rating dialog once, and fills the ad slot. initState wires the
 * permission launcher and the tool list, initEvent reads the rate-shown flag, initViews applies
 * the subclass values, and onResume requests a native ad while the fragment is visible.
 */
package com.garroria.toolbox.cleaner.ui.frags.completed

import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.ad.ActionFunction
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.ad.CallbackFunction
import com.garroria.toolbox.cleaner.contract.PermissionContract
import com.garroria.toolbox.cleaner.databinding.FragmentBaseCompletedBinding
import com.garroria.toolbox.cleaner.ext.showDialogSafely
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.NativeAdSizeType
import com.garroria.toolbox.cleaner.type.PermissionType
import com.garroria.toolbox.cleaner.ui.adas.FunctionsAdapter
import com.garroria.toolbox.cleaner.ui.dias.ScoreDialog
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment
import com.garroria.toolbox.cleaner.viewmodel.SettingViewModel
import app.dispatch.MultiCallback
import javax.inject.Inject

abstract class BaseCompletedFragment : BaseFragment<FragmentBaseCompletedBinding>() {

    /**
     * Returned unchanged by getInsetsType for every subclass.
     */
    private val contentId = 1

    @Inject lateinit var permissionContract: PermissionContract
    /**
     * Not injected: it is assigned only in initState, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permissionLauncher: ActivityResultLauncher<PermissionType>
    @Inject lateinit var adapter: FunctionsAdapter
    @Inject lateinit var scoreDialog: ScoreDialog
    @Inject lateinit var adAdapter: AdAdapter
    @Inject lateinit var eventHelper: EventHelper

    var targetClass: Class<*>? = null

    /**
     * Scoped to this fragment, unlike the activity-scoped models the subclasses read; it supplies
     * the rate-shown flag and the preference repository.
     */
    private val settingViewModel by viewModels<SettingViewModel>()

    abstract val backgroundRes: Int

    abstract val title: String

    abstract val summary: SpannedString

    abstract val funcType: FuncType

    abstract val isScoreEnabled: Boolean

    abstract val adPlacement: String

    abstract val eventKey: String

    override fun getInsetsType() = contentId

    /**
     * Inflates without attaching to the parent. iv_completed and header_layout must exist but are
     * not kept in the binding. When a lookup fails, missingId still holds that view's id, so a
     * layout lacking rv_functions fails naming rv_functions.
     */
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup?): FragmentBaseCompletedBinding {
        val view = layoutInflater.inflate(R.layout.fragment_base_completed, parent, false)
        // Every required child is checked in turn; the first missing one is reported
        var missingId = R.id.iv_back
        val ivBack = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_back)
        if (ivBack != null) {
            missingId = R.id.tv_summary
            val tvSummary = ViewBindings.findChildViewById<TextView>(view, R.id.tv_summary)
            if (tvSummary != null) {
                missingId = R.id.iv_completed
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_completed) != null) {
                    missingId = R.id.rv_functions
                    val rvFunctions = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_functions)
                    if (rvFunctions != null) {
                        missingId = R.id.fl_ad_container
                        val flAdContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fl_ad_container)
                        if (flAdContainer != null) {
                            missingId = R.id.header_layout
                            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.header_layout) != null) {
                                // The root is cast to ConstraintLayout, so the layout's top
                                // element must be one or a ClassCastException follows.
                                return FragmentBaseCompletedBinding(
                                    view as ConstraintLayout,
                                    ivBack,
                                    tvSummary,
                                    rvFunctions,
                                    flAdContainer
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initialize() {
        super.initialize()

        // Only the scoring path adds sourceType to the event; both subclasses shown return false
        // and take plain logEvent.
        if (isScoreEnabled)
            eventHelper.logEventWithSource(eventKey, sourceType)
        else
            eventHelper.logEvent(eventKey)
    }

    override fun initState() {
        // AndroidX allows registerForActivityResult only while the fragment is still being
        // created, so initState must run that early or registration throws IllegalStateException.
        permissionLauncher =
            registerForActivityResult(permissionContract) { MultiCallback(this, 5).onActivityResult(it) }

        val allFuncTypes = FuncType.entries
        // Drops only the tool just finished: on the large-file screen LARGE_FILE_CLEAN is left out
        // and the other entries keep their declaration order.
        adapter.functions = allFuncTypes.filterNot { it == funcType }
        adapter.notifyDataSetChanged()
        adapter.onItemClick = { CallbackFunction(this, 3)(it) }
    }

    override fun initEvent() {
        // Shows the dialog at most once: after showing it, the CLEANER_TOOLKIT_IS_RATE_SHOWN flag
        // is written as true, so later calls see shown and skip it.
        settingViewModel.getRateShown { shown ->
            if (!shown) {
                childFragmentManager.showDialogSafely(
                    dialog = scoreDialog,
                    function = { ActionFunction(2)(it) }
                )

                settingViewModel.preferenceRepo.setBoolean(
                    key = "CLEANER_TOOLKIT_IS_RATE_SHOWN",
                    value = true,
                    condition = ActionFunction(8)
                )
            }
        }
    }

    override fun initViews() {
        // A null binding skips all three settings. summary is a subclass getter, so it is rebuilt
        // from the view model on each call.
        binding?.let {
            it.root.setBackgroundResource(backgroundRes)
            it.tvSummary.text = summary
            it.rvFunctions.adapter = adapter
        }

        with(adAdapter.bannerAds) {
            // Times are in milliseconds: 1600 ms after the last reset the banner is destroyed,
            // while at 1200 ms it is kept.
            if (System.currentTimeMillis() - lastResetTime > 1500)
                destroyBanner()
        }
    }

    /**
     * The back arrow is the only clickable view; onClickBound turns it into a back press, which
     * does nothing once the fragment has no activity.
     */
    override fun FragmentBaseCompletedBinding.getClickableViews(): List<View> = listOf(ivBack)

    override fun FragmentBaseCompletedBinding.onClickBound(view: View) {
        when (view) {
            ivBack -> activity?.triggerBackPress()
        }
    }

    override fun onResume() {
        super.onResume()
        // isVisible is false when the fragment is hidden or its view is not attached, so no ad is
        // requested for an unseen screen.
        if (isVisible.not()) return

        binding?.let {
            AdAdapter.showNativeAd(
                adAdapter,
                placement = adPlacement,
                nativeAdSizeType = NativeAdSizeType.MIDDLE,
                layout = it.flAdContainer
            )
        }
    }
}
