/*
 * Sets up the photo compression animation screen for its Hilt-generated base class by supplying
 * the animation path, title, background and event settings. After the base initEvent runs, it
 * collects compressionProgress from the shared PhotoCompressionViewModel and writes the count into
 * sizeText.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.viewmodel.PhotoCompressionViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PhotoCompressionCompressFragment @Inject constructor() : Hilt_PhotoCompressionCompressFragment<PhotoCompressionViewModel>() {

  override val animationPath: String = XorConstants.xorConstant84

  /**
   * Scoped to the activity, so this screen reads the same PhotoCompressionViewModel instance that
   * the activity and any other activityViewModels fragment update.
   */
  override val viewModel: PhotoCompressionViewModel by activityViewModels()

  override val titleRes: Int = R.string.module_photo_optimizer

  override val backgroundRes: Int = R.drawable.bg_module_photo_compression

  override val shouldReportEvent = false
  override val eventName = XorConstants.xorConstant175

  override fun initEvent() {
    super.initEvent()
    getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
      launch {
        // Shows "current / total" once the number of photos to compress is known
        viewModel.compressionProgress.collect { (current: Int, total: Int) ->
          if (total > 0) {
            // Because binding is nullable, progress that arrives while no view exists is dropped.
            // For example, (3, 10) shows as "3 / 10".
            binding?.sizeText?.text = "$current / $total"
          }
        }
      }
    }
  }
}
