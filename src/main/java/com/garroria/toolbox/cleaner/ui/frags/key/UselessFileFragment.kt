/*
 * Shows scanned useless files in a list and cleans the ones the user selects. initEvent collects
 * three flows from the activity-scoped UselessFileViewModel: the file list fills the adapter, the
 * selection map sets row flags, and the selected size sets the clean button text. initState
 * registers the result launcher and wires the adapter callbacks. A clean tap warns, launches a
 * cache-clean intent, or cleans directly.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentUselessFileBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.helper.AppLifeHelper
import com.garroria.toolbox.cleaner.model.ui.ListUselessFileWrapper
import com.garroria.toolbox.cleaner.state.UselessFilesState
import com.garroria.toolbox.cleaner.ui.adas.UselessFilesAdapter
import com.garroria.toolbox.cleaner.ui.frags.ad.UselessFileSizeFragment
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import com.garroria.toolbox.cleaner.view.AdViewPager
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class UselessFileFragment @Inject constructor() :
    Hilt_UselessFileFragment<FragmentUselessFileBinding>() {
    override val eventKey = XorConstants.uselessFilePageTag
    /**
     * Assigned in initState; any use before then throws UninitializedPropertyAccessException.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    @Inject
    lateinit var adapter: UselessFilesAdapter

    @Inject
    lateinit var appLifeHelper: AppLifeHelper

    /**
     * Scoped to the host activity, so other fragments of that activity share this scan and
     * selection state.
     */
    val viewModel: UselessFileViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUselessFileBinding {
        return FragmentUselessFileBinding.inflate(inflater, container, false)
    }

    override fun FragmentUselessFileBinding.getClickableViews(): List<View> {
        return listOf(ivBack, btnClean)
    }

    @SuppressLint("SetTextI18n")
    override fun initEvent() {
        // Starts three independent collectors in one repeatOn block for the CREATED state, each
        // writing to the shared adapter.
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                viewModel.uselessFiles.collect { items ->
                    with(adapter) {
                        val currentItems = this.items
                        // Fills the adapter only while it is empty, so later emissions are ignored
                        // once rows exist; an empty emission adds nothing and lets the next one
                        // fill it.
                        if (currentItems.isEmpty()) {
                            currentItems.addAll(items)
                            notifyItemRangeInserted(0, items.size)
                        }
                    }
                }
            }

            launch {
                viewModel.selectedFiles.collect { selectedFiles ->
                    val selected = selectedFiles.keys
                        .map { it.second }
                    with(adapter) {
                        val items = this.items
                        val groups = items.filterIsInstance<ListUselessFileWrapper.Group>()
                        val children = groups.flatMap { it.children }
                        // The flag is written onto every child of every group, so deselected
                        // children are reset to false.
                        children.forEach { it.isSelected = selected.contains(it.path) }
                        this.itemMap = selectedFiles
                        // Every row, groups and children alike, is notified with a payload holding
                        // its own isSelected value; 20 rows give 20 notifications per emission.
                        items.forEachIndexed { i, wrapper ->
                            notifyItemChanged(
                                i,
                                bundleOf(
                                    "CLEANER_TOOLKIT_SELECT" to wrapper.isSelected
                                )
                            )
                        }
                    }
                }
            }

            launch {
                viewModel.selectedSize.collect { selectedSize ->
                    binding?.let { currentBinding ->
                        val sizeText = if (selectedSize < 0) {
                            StringBuilder().append(getString(R.string.cleaner_toolkit_scanning))
                        } else {
                            StringBuilder().apply {
                                append(getString(R.string.cleaner_toolkit_clean_all))
                                if (selectedSize > 0) {
                                    append(" ( ")
                                    append(ConvertUtil.formatFileSize(selectedSize))
                                    append(" ) ")
                                }
                            }
                        }
                        currentBinding.btnClean.text = sizeText.toString()
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.let {
            it.rvFiles.apply {
                adapter = this@UselessFileFragment.adapter
            }
            AdViewPager.initPager(
                adViewPager = it.adViewPager,
                fragment = this@UselessFileFragment,
                fragmentClazz = UselessFileSizeFragment::class.java,
                placementId = XorConstants.uselessFileAdSource
            )
        }
    }

    override fun initState() {
        // registerForActivityResult must be called before the fragment is started, so the launcher
        // is created here rather than on click.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            UselessFileResultCallback(this@UselessFileFragment)
        )
        with(adapter) {
            onFindMoreUselessFile = UselessFileScanAction(this@UselessFileFragment)
            onDataSelect = SizeMapUpdater(this@UselessFileFragment, 1)
        }
    }

    override fun FragmentUselessFileBinding.onClickBound(clickableView: View) {
        when (clickableView) {
            ivBack -> {
                activity?.triggerBackPress()
            }
            btnClean -> {
                // True only once the scan has finished with an empty selection; during a scan an
                // empty selection falls through to cleaning.
                val nothingSelected = with(viewModel) {
                    uselessFilesState.value is UselessFilesState.Finish
                            && selectedFilesState.value.isEmpty()
                }
                if (nothingSelected) {
                    ToastUtil.showToast(getString(R.string.cleaner_toolkit_file_size))
                } else if (viewModel.hasCacheSelected()) {
                    // Cleans directly when the intent cannot be launched.
                    try {
                        // Set before the launch and not reset if the launch throws.
                        appLifeHelper.splashShown = true
                        launcher.launch(Intent(XorConstants.cacheCleanIntentAction))
                    } catch (t: Throwable) {
                        LogUtil.logError(t.stackTraceToString())
                        viewModel.clean()
                    }
                } else {
                    viewModel.clean()
                }
            }
        }
    }
}
