/*
 * Shows the useless-file scan screen on its own layout: a fixed animation, a size and unit pair
 * following the selected size from the activity-scoped view model, and an action view shown while
 * the permission state is false. Tapping that view calls requestPermission on the same view model.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentUselessFileScanBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.util.ConvertUtil
import com.garroria.toolbox.cleaner.viewmodel.UselessFileViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UselessFileScanFragment @Inject constructor() : Hilt_UselessFileScanFragment<FragmentUselessFileScanBinding>() {

    override val eventName: String = XorConstants.uselessFileScanEvent
    override val isDetailed: Boolean = true

    /**
     * Scoped to the hosting activity, so the scanned size, permission state and request share one
     * UselessFileViewModel with that activity.
     */
    private val viewModel by activityViewModels<UselessFileViewModel>()

    override fun getInsetsType(): Int = 1

    override val animationPath: String get() = throw NullPointerException()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentUselessFileScanBinding =
        FragmentUselessFileScanBinding.inflate(inflater, container, false)

    /**
     * Registers actionView as the one clickable view that onClickBound handles.
     */
    override fun FragmentUselessFileScanBinding.getClickableViews(): List<View> = listOf(actionView)

    override fun initViews() {
        binding?.apply {
            animationView.apply {
                // Reads the path straight from XorConstants and skips setAnimation when that path
                // is empty.
                XorConstants.uselessFileScanAnimation.ifEmpty { null }?.let { setAnimation(it) }
            }
        }
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            // Each collector gets its own launch because collect suspends while the flow is
            // active. Run in sequence, the second collector would never start.
            launch {
                viewModel.selectedSizeFlow.collect {
                    // The formatted size is "<number> <unit>"
                    ConvertUtil.formatFileSize(it).split(' ').let {
                        // For example, "12.5 MB" puts "12.5" in sizeText and "MB" in unitText,
                        // while a result with no space leaves unitText empty.
                        binding?.apply {
                            sizeText.text = it.getOrNull(0) ?: ""
                            unitText.text = it.getOrNull(1) ?: ""
                        }
                    }
                }
            }
            launch {
                viewModel.permissionStateFlow.collect {
                    binding?.apply {
                        // A true permission state hides the action view, and false shows it again.
                        actionView.setVisibility(if (it) View.GONE else View.VISIBLE)
                    }
                }
            }
        }
    }

    override fun FragmentUselessFileScanBinding.onClickBound(view: View) {
        when (view) {
            actionView -> {
                viewModel.requestPermission()
            }
        }
    }
}
