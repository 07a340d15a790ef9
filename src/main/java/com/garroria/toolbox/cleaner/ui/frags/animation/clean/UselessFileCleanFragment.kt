/*
 * Sets up the useless-file cleaning animation screen for its Hilt-generated base class. After the
 * base initEvent runs, it shows the running cleaned size from the activity-scoped
 * UselessFileViewModel as formatted text in sizeText.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UselessFileCleanFragment @Inject constructor() : Hilt_UselessFileCleanFragment<UselessFileViewModel>() {

  override val animationPath: String = XorConstants.xorConstant83

  override val viewModel: UselessFileViewModel by activityViewModels()

  override val titleRes: Int = R.string.module_remove_appdata

  override val backgroundRes: Int = R.drawable.bg_module_useless_files

  /**
   * Unlike the photo compression screen, this one sets shouldReportEvent to true alongside its
   * eventName.
   */
  override val shouldReportEvent = true

  override val eventName = XorConstants.xorConstant152

  override fun initEvent() {
    super.initEvent()
    getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
      launch {
        // Each emitted byte count replaces the text, and there is no zero check, so a size of 0 is
        // still formatted and shown. When binding is null, nothing is written.
        viewModel.cleanSize.collect { size: Long ->
          binding?.sizeText?.text = ConvertUtil.formatFileSize(size)
        }
      }
    }
  }
}
