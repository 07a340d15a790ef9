/*
 * Shows the installed-app list with a sort toggle and an uninstall button, driven by flows from
 * AppManagerViewModel. initState sets up the result launcher, the adapter's selection handler and
 * a back-press callback, and initViews attaches the ad pager and the adapter. initEvent copies the
 * sort, screen, list, selection and button states into the binding. The adapter's items are
 * replaced whenever sortedApps emits and are then marked selected in place whenever the selection
 * changes. Clicks toggle the sort order, close the screen, or start one uninstall request per
 * selected package.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentAppManagerBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.oneTimeBackPressed
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.AppManagerState
import com.garroria.toolbox.cleaner.state.AppsState
import com.garroria.toolbox.cleaner.type.SortType
import com.garroria.toolbox.cleaner.ui.adas.AppsAdapter
import com.garroria.toolbox.cleaner.ui.frags.ad.AppStorageUsageFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.view.AdViewPager
import com.garroria.toolbox.cleaner.viewmodel.AppManagerViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppManagerFragment @Inject constructor(
) : Hilt_AppManagerFragment<FragmentAppManagerBinding>() {

    /**
     * Registered in initState with an empty result callback, so uninstall results are ignored; it
     * is lateinit, so a click handled before initState would throw.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>
    /**
     * Kept so the uninstall button can disable and remove it before leaving, which stops its block
     * from running on that back press.
     */
    var backCallback: OnBackPressedCallback? = null

    override val eventKey: String = XorConstants.SCREEN_MANAGER

    internal val viewModel: AppManagerViewModel by viewModels()

    @Inject
    lateinit var adapter: AppsAdapter

    override fun inflateBinding(i: LayoutInflater, c: ViewGroup?) =
        FragmentAppManagerBinding.inflate(i, c, false)

    override fun FragmentAppManagerBinding.getClickableViews() =
        listOf(vClose, cvUninstall, vSort)

    override fun initState() {
        // Must run early, because androidx Fragment refuses to register once the fragment is past
        // CREATED.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}

        // The same handler type is built with 1 for back presses below; here it receives item
        // selections with 0.
        adapter.onItemSelect = SelectionOrBackHandler(this, 0)

        // While loading, back cancels the load; in any other state it logs the back event. The
        // press is then passed on by oneTimeBackPressed.
        backCallback = activity?.onBackPressedDispatcher
            ?.oneTimeBackPressed(
                owner = getLifecycleOwnerOrSelf(),
                block = {
                    if (viewModel.appManagerState.value is AppManagerState.Loading) {
                        adapter.setEnableItemTouch(enable = true)
                        // isForce = true ends the load early; item touch is switched back on first
                        // so the list accepts input once it is shown.
                        viewModel.finishLoading(isForce = true)
                    } else {
                        // The `this` passed in is the block's receiver supplied by
                        // oneTimeBackPressed, not the fragment.
                        SelectionOrBackHandler(this@AppManagerFragment, 1)(this)
                    }
                }
            )
    }

    /**
     * run returns Unit because its last statement is an assignment, and `?: Unit` keeps the result
     * Unit when the binding is already gone.
     */
    override fun initViews() = binding?.run {
        AdViewPager.initPager(
            adViewPager = vpAd,
            fragment = this@AppManagerFragment,
            fragmentClazz = AppStorageUsageFragment::class.java,
            placementId = XorConstants.SOURCE_APP_MANAGER
        )
        rvApps.adapter = adapter
    } ?: Unit

    override fun initEvent() {
        // Sort arrows are collected from CREATED, so they keep updating while the screen is
        // paused; the collectors below only run while RESUMED and are relaunched on each resume.
        getLifecycleOwnerOrSelf().repeatOn(state = Lifecycle.State.CREATED) {
            launch {
                // Observe sort type state and update sort icon
                viewModel.sortTypeState.collect {
                    binding?.run {
                        // Each of the two SortType values selects exactly one arrow.
                        vSortAsc.isSelected = (it == SortType.ASCENDING)
                        vSortDesc.isSelected = (it == SortType.DESCENDING)
                    }
                }
            }
        }

        getLifecycleOwnerOrSelf().repeatOn(state = Lifecycle.State.RESUMED) {
            launch {
                // Observe states and update UI
                viewModel.appManagerState.collect {
                    binding?.run {
                        // Any state other than these three hides all three containers.
                        ctLoading.isVisible = it is AppManagerState.Loading
                        ctNotYetLayout.isVisible = it is AppManagerState.Empty
                        ctListLayout.isVisible = it is AppManagerState.Finish
                    }
                }
            }

            launch {
                // Observe sorted app list and update the adapter
                viewModel.sortedApps.collect {
                    // A full replacement, so every row is rebound rather than diffed.
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
            }

            // Each wrapper is mutated in place and every index is notified with a payload, even
            // rows whose flag did not change; with items a, b, c and selection {b}, b becomes
            // true, a and c false, and three notifications go out.
            launch {
                // Update adapter if selected packages change
                viewModel.selectedPackages.collect { selectedPkgs ->
                    adapter.items.forEachIndexed { index, wrapper ->
                        wrapper.isSelected = wrapper.packageName in selectedPkgs

                        adapter.notifyItemChanged(
                            index,
                            bundleOf("CLEANER_TOOLKIT_SELECT" to wrapper.isSelected)
                        )
                    }
                }
            }

            launch {
                // Update the uninstall button from the selection state
                viewModel.appsState.collect {
                    binding?.run {
                        cvUninstall.apply {
                            // The button is hidden only while loading; any state the when below
                            // doesn't match leaves its text and enabled flag as they were.
                            isVisible = it !is AppsState.Loading

                            when (it) {
                                is AppsState.Empty -> {
                                    isEnabled = true
                                    setText(R.string.home_clean)
                                }

                                is AppsState.SelectedEmpty -> {
                                    isEnabled = false
                                    setText(R.string.app_uninstall)
                                }

                                is AppsState.Selected -> {
                                    isEnabled = true

                                    // With a formatted size X, the label is the uninstall text
                                    // followed by " ( X ) ".
                                    text = getString(R.string.app_uninstall) + " ( " +
                                        ConvertUtil.formatFileSize(size = it.size) + " ) "
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
        }
    }

    override fun FragmentAppManagerBinding.onClickBound(id: View) {
        with(this) {
            when (id) {
                vClose -> activity?.triggerBackPress()
                // The when is exhaustive over the two values, so each click flips the order.
                vSort -> viewModel.sortType.update {
                    when (it) {
                        SortType.ASCENDING -> SortType.DESCENDING
                        SortType.DESCENDING -> SortType.ASCENDING
                    }
                }
                cvUninstall -> {
                    // Uninstall requests go out only once the list has finished loading; in any
                    // other state the button closes the screen instead.
                    if (viewModel.appManagerState.value is AppManagerState.Finish) {
                        try {
                            eventHelper.logEventWithSource(
                                XorConstants.MANAGER_UNINSTALL,
                                sourceType
                            )

                            // One intent per selected package, launched back to back; because the
                            // try wraps the whole loop, a failure on one package skips every
                            // package after it.
                            viewModel.selectedPackagesState.value.forEach {
                                launcher.launch(
                                    Intent(XorConstants.UNINSTALL_ACTION)
                                        .setData(
                                            Uri.fromParts(
                                                XorConstants.PACKAGE_SCHEME,
                                                it,
                                                null
                                            )
                                        )
                                        .addCategory(XorConstants.UNINSTALL_CATEGORY)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                            }
                        } catch (e: Throwable) {
                            // The error is only logged; the click does nothing else.
                            LogUtil.logError(e.stackTraceToString())
                        }
                    } else {
                        // The callback is removed first so triggerBackPress below is not caught by
                        // its block.
                        backCallback?.let {
                            it.isEnabled = false
                            it.remove()
                        }

                        activity?.triggerBackPress()
                    }
                }
            }
        }
    }
}
