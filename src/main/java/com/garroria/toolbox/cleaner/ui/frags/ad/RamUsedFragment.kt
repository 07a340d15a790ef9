/*
 * Shows memory usage: initViews styles the progress indicator, and initEvent collects the view
 * model's memoryState while the lifecycle is STARTED, updating the indicator and two labels on
 * each emission. Each update is skipped while the binding is null.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.databinding.FragmentRamUsedBinding
import com.garroria.toolbox.cleaner.ext.applyIndicatorColors
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.setProgressCompat
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment
import com.garroria.toolbox.cleaner.viewmodel.AppProcessViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RamUsedFragment @Inject constructor(): Hilt_RamUsedFragment<FragmentRamUsedBinding>() {

    /**
     * viewModels() scopes this view model to the fragment itself, so its memory state is not
     * shared with the host activity.
     */
    private val viewModel: AppProcessViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRamUsedBinding {
        return FragmentRamUsedBinding.inflate(inflater, container, false)
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.STARTED) {
            launch {
                viewModel.memoryState.collect { info ->
                    binding?.apply {
                        // The indicator is driven by freePercent, truncated toward zero through
                        // Double to Int, so 42.9 becomes 42.
                        ctUsedProgress.setProgressCompat(info.freePercent.value.toDouble().toInt())
                        // Shows "used/total". usedBytes is unwrapped through value and converted
                        // to Long, while totalBytes is passed straight to the formatter.
                        valueText.text = "${ConvertUtil.formatFileSize(info.usedBytes.value.toLong())}/${ConvertUtil.formatFileSize(info.totalBytes)}"
                        // Uses the same truncation as the indicator, so the percent label and the
                        // bar always show the same whole number.
                        freePercentText.text = "${info.freePercent.value.toDouble().toInt()}%"
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.apply {
            ctUsedProgress.applyIndicatorColors()
        }
    }

}
