/*
 * Mirrors a splash ValueAnimator's float value onto the progress view and its label.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.animation.ValueAnimator
import com.garroria.toolbox.cleaner.R

class ProgressAnimationListener(
    val activity: SplashActivity,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val binding = activity.binding
        binding.progressView.progress = value
        // The percentage truncates, so 0.427 shows 42% and 0.999 shows 99%.
        binding.progressText.text =
            activity.getString(R.string.app_start_progress_label) +
            "${(value * 100).toInt()}%"
    }
}
