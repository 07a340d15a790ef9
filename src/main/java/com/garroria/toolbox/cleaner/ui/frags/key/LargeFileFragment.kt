/*
 * Shows the large files found by a scan, switching between loading, empty and list layouts as the
 * scan state changes. initEvent starts one collector for each view-model flow. One collector
 * replaces the adapter's whole list. Another marks each listed item as selected or not from the
 * selected path set. The others set the sort buttons, the select-all toggle and the clean button
 * label. Clicks write back into the view model's mutable state or call clean, and the collectors
 * then redraw from the new values.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentLargeFileBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.state.LargeFilesState
import com.garroria.toolbox.cleaner.type.SortType
import com.garroria.toolbox.cleaner.ui.adas.LargeFilesAdapter
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LargeFileFragment @Inject constructor(): Hilt_LargeFileFragment<FragmentLargeFileBinding>() {

    override val eventKey: String = XorConstants.LARGE_FILE_TAG

    @Inject
    lateinit var adapter: LargeFilesAdapter

    /**
     * activityViewModels scopes the view model to the host activity, so its state outlives this
     * fragment's view and is shared with any other fragment of that activity that asks for the
     * same type.
     */
    val viewModel by activityViewModels<LargeFileViewModel>()

    override fun FragmentLargeFileBinding.getClickableViews(): List<View> {
        return listOf(ctBack, ctAll, ctClean, ctSort)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLargeFileBinding {
        return FragmentLargeFileBinding.inflate(inflater, container, false)
    }

    override fun initState() {
        adapter.onItemSelect = BaseKeyHandler(this, 1)
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            // Each collector runs in its own launch because collect suspends for as long as its
            // flow stays open, so collecting in sequence would leave every later flow unobserved.
            launch {
                viewModel.largeFilesState.collect { state ->
                    binding?.apply {
                        ctLoading.visibility = if (state is LargeFilesState.Loading) View.VISIBLE else View.GONE
                        ctNotYetLayout.visibility = if (state is LargeFilesState.Empty) View.VISIBLE else View.GONE
                        ctListLayout.visibility = if (state is LargeFilesState.Finish) View.VISIBLE else View.GONE
                        ctAll.visibility = if (state is LargeFilesState.Finish) View.VISIBLE else View.GONE
                        // The clean area shows in every state except Loading, including Empty.
                        ctCleanLayout.visibility = if (state is LargeFilesState.Loading) View.GONE else View.VISIBLE
                    }
                }
            }
            launch {
                viewModel.largeFiles.collect {
                    adapter.files = it
                    // The list is replaced as a whole, so every row is rebound.
                    adapter.notifyDataSetChanged()
                }
            }
            launch {
                viewModel.selectedPathsFlow.collect { paths ->
                    adapter.files.forEachIndexed { index, item ->
                        val newItem = paths.contains(item.path)
                        item.isSelected = newItem
                        adapter.notifyItemChanged(index, bundleOf("CLEANER_TOOLKIT_SELECT" to newItem))
                    }
                }
            }
            launch {
                viewModel.sortTypeFlow.collect { type ->
                    binding?.apply {
                        ctAsc.isSelected = type == SortType.ASCENDING
                        ctDesc.isSelected = type == SortType.DESCENDING
                    }
                }
            }
            launch {
                viewModel.isAllSelected.collect { allSelected ->
                    binding?.ctAll?.isSelected = allSelected
                }
            }
            launch {
                viewModel.selectedSize.collect { size ->
                    binding?.ctClean?.text = buildString {
                        // A negative size shows the scanning text. Zero shows the plain clean
                        // label, and a size such as 2048 adds the formatted size in parentheses.
                        if (size < 0) {
                            append(getString(R.string.toolbox_common_function_scanning))
                        } else {
                            append(getString(R.string.toolbox_common_function_clean))
                            if (size > 0L) {
                                append(" ( ")
                                append(ConvertUtil.formatFileSize(size))
                                append(" ) ")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        // The this@ qualifier is needed because inside apply the bare name adapter means the list
        // view's own adapter property.
        binding?.ctList?.apply { adapter = this@LargeFileFragment.adapter }
    }

    override fun FragmentLargeFileBinding.onClickBound(view: View) {
        when(view) {
            ctBack -> activity?.triggerBackPress()
            ctSort -> {
                // update swaps the value atomically, and the when covers both sort types, so each
                // click flips the order.
                viewModel.sortType.update { currentSort ->
                    when (currentSort) {
                        SortType.DESCENDING -> SortType.ASCENDING
                        SortType.ASCENDING -> SortType.DESCENDING
                    }
                }
            }
            ctAll -> {
                // Toggles between selecting every listed file and clearing the selection
                val finish = viewModel.largeFilesState.value as? LargeFilesState.Finish
                if (finish != null) {
                    // isAllSelected is read at click time. If it is true, the selection is
                    // cleared; otherwise every path in the finished result is selected, and
                    // duplicate paths collapse in the set. Outside the Finish state the click does
                    // nothing.
                    val allSelected = viewModel.isAllSelected.value
                    viewModel.selectedPaths.update {
                        if (allSelected) emptySet() else finish.largeFiles.map { it.path }.toSet()
                    }
                }
            }
            ctClean -> {
                // The no-selection toast appears only once the scan has finished. In any other
                // state clean is called, even when nothing is selected.
                if ((viewModel.largeFilesState.value is LargeFilesState.Finish)  && viewModel.selectedPaths.value.isEmpty()) {
                    ToastUtil.showToast(getString(R.string.toolbox_common_text_no_cleaning))
                } else {
                    viewModel.clean()
                }
            }
        }
    }



}
