/*
 * Collects selectedSizeFlow while the lifecycle is at least CREATED and shows the formatted size
 * as two separate labels, a number and a unit. The size string is split rather than formatted
 * twice.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.databinding.FragmentUselessFileSizeBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * 用于显示选中文件总大小的 Fragment。
 * 该 Fragment 通过 ViewModel 获取选中文件的总大小，并将其显示在界面上。
 */
@AndroidEntryPoint
class UselessFileSizeFragment : Hilt_UselessFileSizeFragment<FragmentUselessFileSizeBinding>() {
    /**
     * activityViewModels() shares the view model instance scoped to the host activity, so any
     * fragment using it in that activity reads the same selectedSizeFlow.
     */
    private val viewModel: UselessFileViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUselessFileSizeBinding {
        return FragmentUselessFileSizeBinding.inflate(inflater, container, false)
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                viewModel.selectedSizeFlow.collect {
                    // Splits on one space, expecting "number unit"; for example "1.5 MB" becomes
                    // ["1.5", "MB"].
                    val parts = ConvertUtil.formatFileSize(it.toLong()).split(' ')
                    // getOrNull keeps a string with no space from throwing. The whole string goes
                    // to sizeText and the unit falls back to the default.
                    val sizeValue = parts.getOrNull(0) ?: ""
                    val sizeUnit = parts.getOrNull(1) ?: ""
                    binding?.apply {
                        sizeText.text = sizeValue
                        sizeUnitText.text = sizeUnit
                    }
                }
            }
        }
    }
}
