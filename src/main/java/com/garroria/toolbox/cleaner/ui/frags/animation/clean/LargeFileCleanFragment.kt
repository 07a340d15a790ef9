/*
 * Large-file cleaning screen built on the shared clean screen. It supplies large-file resources,
 * an event name and the animation path. Because shouldReportEvent is false, only the bare event is
 * logged. It reads the activity-scoped LargeFileViewModel, both for the inherited completion
 * handling and for a live size label.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.viewmodel.BaseFileKeyViewModel
import com.garroria.toolbox.cleaner.viewmodel.LargeFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LargeFileCleanFragment @Inject constructor() :
    Hilt_LargeFileCleanFragment<LargeFileViewModel>() {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance.
     */
    private val viewModelLazy by activityViewModels<LargeFileViewModel>()

    override val animationPath: String = XorConstants.largeFileCleanAnimation
    /**
     * Returns the same instance as viewModelLazy, so the base class and the size collector read
     * one model.
     */
    override val viewModel: BaseFileKeyViewModel
        get() = viewModelLazy

    override val titleRes: Int = R.string.clean_large_file
    override val backgroundRes: Int = R.drawable.background_clean_large_file
    override val eventName: String = XorConstants.largeFileCleanEvent
    override val shouldReportEvent: Boolean
        get() = false

    /**
     * Calling super keeps the completion-animation swap. This adds a second coroutine that formats
     * each cleanSize value into sizeText, and skips it while binding is null.
     */
    override fun initEvent() {
        super.initEvent()

        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                viewModelLazy.cleanSize.collect { it ->
                    binding?.apply { sizeText.text = ConvertUtil.formatFileSize(it) }
                }
            }
        }
    }
}
