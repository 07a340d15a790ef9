/*
 * Shows the scanned photos in a list, lets the user pick which ones to compress, and then opens
 * the compression preview on top of this screen. All state lives in the activity-scoped
 * PhotoCompressionViewModel. The adapter's selection callback writes into its selectedSizes map,
 * which is keyed by path and holds byte sizes. The collectors started in initEvent push changes
 * back out: they toggle the loading, empty and list sections, replace the list items, set the
 * select-all state, set the clean-button label and mark rows as selected. initViews attaches the
 * layout manager that initState builds.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentPhotoCompressionBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.model.ui.ListPhotoWrapper
import com.garroria.toolbox.cleaner.state.PhotosState
import com.garroria.toolbox.cleaner.ui.adas.PhotosAdapter
import com.garroria.toolbox.cleaner.ui.frags.PhotoCompressionPreviewFragment
import com.garroria.toolbox.cleaner.util.LogUtil
import com.garroria.toolbox.cleaner.util.ToastUtil
import com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoCompressionFragment @Inject constructor() :
    Hilt_PhotoCompressionFragment<FragmentPhotoCompressionBinding>() {

    /**
     * Returned as eventKey.
     */
    private val tag = XorConstants.photoCompressionKey
    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * any fragment of that activity that asks for the same type.
     */
    val viewModel by activityViewModels<PhotoCompressionViewModel>()

    @Inject
    lateinit var adapter: PhotosAdapter
    private var layoutManager: GridLayoutManager? = null

    override val eventKey: String get() {
        return tag
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhotoCompressionBinding {
        return FragmentPhotoCompressionBinding.inflate(inflater, container, false)
    }

    override fun FragmentPhotoCompressionBinding.getClickableViews(): List<View> {
        return listOf(btBack, clean, ctAll)
    }

    override fun initState() {
        // The callback copies the current map before changing it, because a StateFlow does not
        // emit a value equal to the one it holds. Example: {a=10}, then selecting {b=20} gives
        // {a=10, b=20}, and deselecting {a=10} leaves {b=20}.
        adapter.onItemsSelect = { sizes, selected ->
            viewModel.selectedSizes.update { m ->
                val map = mutableMapOf<String, Long>()
                map.putAll(m)
                if (selected) {
                    map.putAll(sizes)
                } else {
                    map.keys.removeAll(sizes.keys)
                }
                map
            }
        }

        // When this returns early, layoutManager stays null and initViews assigns null to the
        // list.
        if (context == null) return
        layoutManager = GridLayoutManager(requireContext(), 1).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With a span count of 1, both branches take one full row. Type 0 would still
                    // take the whole row if the span count were raised.
                    return when (adapter.getItemViewType(position)) {
                        0 -> spanCount // width
                        1 -> 1
                        else -> 1
                    }
                }
            }
        }
    }

    override fun initEvent() {
        // Each collector runs in its own launch so that one suspended collect does not block the
        // others.
        getLifecycleOwnerOrSelf().repeatOn(
            Lifecycle.State.CREATED
        ) {
            launch {
                viewModel.photos.collect {
                    binding?.run {
                        // Loading shows only the spinner, Empty shows the empty layout, and Finish
                        // shows the list and select-all. The continue layout is shown in every
                        // state except Loading.
                        ctLoading.isVisible = it is PhotosState.Loading
                        ctNotYetLayout.isVisible = it is PhotosState.Empty
                        ctPhotos.isVisible = it is PhotosState.Finish
                        ctAll.isVisible = it is PhotosState.Finish
                        ctContinueLayout.isVisible = !(it is PhotosState.Loading)
                    }
                }
            }
            launch {
                viewModel.finishedPhotos.collect {
                    // Swaps in the whole list and redraws every row.
                    adapter.items = it
                    adapter.notifyDataSetChanged()
                }
            }
            launch {
                viewModel.selectAll.collect {
                    binding?.ctAll?.isSelected = it
                }
            }
            launch {
                viewModel.selectedCount.collect {
                    // A negative count means the total is still being worked out. Otherwise, 0
                    // shows the plain clean label and 3 shows that label followed by " ( 3 ) ".
                    binding?.clean?.text = when {
                        it < 0 -> getString(R.string.calculating)
                        it == 0 -> getString(R.string.clean)
                        else -> getString(R.string.clean) + " ( $it ) "
                    }
                }
            }
            launch {
                viewModel.selectedSizesFlow.collect {
                    adapter.run {
                        val keys = it.keys
                        // Marks each Child as selected when its path is a key in the selected map.
                        // Then every position is notified with a payload bundle, so a
                        // payload-aware bind can refresh only the selection.
                        items.filterIsInstance<ListPhotoWrapper.Child>().forEach { i ->
                            i.isSelected = i.path in keys
                        }
                        items.forEachIndexed { index, i ->
                            val select = (i).isSelected
                            notifyItemChanged(
                                index,
                                bundleOf("CLEANER_TOOLKIT_SELECT" to select)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.run {
            ctPhotos.layoutManager = this@PhotoCompressionFragment.layoutManager
            ctPhotos.adapter = adapter
        }
    }

    override fun FragmentPhotoCompressionBinding.onClickBound(view: View) {
        when (view) {
            btBack -> activity?.triggerBackPress()
            ctAll -> {
                viewModel.run {
                    // Toggles the selection. If all are selected it clears the map, otherwise it
                    // selects every Child. Example: children a (5) and b (7) give {a=5, b=7}.
                    selectedSizes.update {
                        if (selectAll.value) emptyMap() else {
                            finishedPhotos.value
                                .filterIsInstance<ListPhotoWrapper.Child>()
                                .associate { it.path to it.size }
                        }
                    }
                }
            }
            clean -> {
                // When canStartClean() is false, clean() is called and the click ends there.
                if (!viewModel.canStartClean()) {
                    viewModel.clean()
                    return
                }
                // Blocks only a finished scan with nothing selected. Other states go on to the
                // preview.
                if (viewModel.photos.value is PhotosState.Finish
                    && viewModel.selectedSizes.value.isEmpty()
                ) {
                    ToastUtil.showToast(getString(R.string.no_selected_cannot_clean))
                    return
                }

                try {
                    // Adds the preview over content_frame without removing this fragment, and
                    // keeps this fragment as the primary navigation fragment. If the transaction
                    // throws, the error is logged and a back press is triggered.
                    parentFragmentManager.beginTransaction()
                        .add(
                            R.id.content_frame,
                            PhotoCompressionPreviewFragment(),
                            PhotoCompressionPreviewFragment::class.simpleName
                        )
                        .setPrimaryNavigationFragment(this@PhotoCompressionFragment)
                        .commit()
                } catch (e: Throwable) {
                    LogUtil.logError(e.stackTraceToString())
                    activity?.triggerBackPress()
                }
            }
        }
    }
}
