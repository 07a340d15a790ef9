/*
 * Handles clicks on the splash consent controls: kind 0 toggles the view's selected state and
 * updates the agree mark, and any other kind selects the view and finishes launching.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.view.View

class SplashClickListener(
    val activity: SplashActivity,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val selected = v.isSelected
                v.isSelected = !selected
                // The mark follows the state before the toggle
                activity.binding.ctAgreeMark.visibility =
                    if (selected) View.VISIBLE else View.GONE
            }

            else -> {
                v.isSelected = true
                activity.finishLaunch()
            }
        }
    }
}
