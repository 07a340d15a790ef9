/*
 * Shared base for scan screens built on one common layout. Subclasses supply only a title string
 * and a background drawable, and initViews applies both alongside the animation.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.scan

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garroria.toolbox.cleaner.databinding.FragmentBaseScanCommonBinding

abstract class BaseScanCommonFragment : BaseScanFragment<FragmentBaseScanCommonBinding>() {

    abstract val titleRes: Int

    abstract val iconRes: Int

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaseScanCommonBinding =
        FragmentBaseScanCommonBinding.inflate(inflater, container, false)

    override fun initViews() {
        binding?.apply {
            lottieView.apply {
                // An empty animationPath becomes null, so setAnimation is not called at all.
                animationPath.ifEmpty { null }?.let { setAnimation(it) }
            }
            textView.setText(titleRes)
            root.setBackgroundResource(iconRes)
        }
    }
}
