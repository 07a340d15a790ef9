/*
 * Shows a tip screen whose description and button text come from the CLEANER_TOOLKIT_DESC and
 * CLEANER_TOOLKIT_GOT_IT extras. Any tap on tipsLayout closes it.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.view.LayoutInflater
import android.view.View
import com.garroria.toolbox.cleaner.databinding.ActivityTipsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TipsActivity @Inject constructor() : Hilt_TipsActivity<ActivityTipsBinding>() {

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityTipsBinding {
        return ActivityTipsBinding.inflate(layoutInflater)
    }

    override fun getClickableViews(binding: ActivityTipsBinding): List<View> {
        return listOf(binding.tipsLayout)
    }

    override fun initViews() {
        // A null intent or an absent extra leaves each text empty instead of null.
        binding.tipsText.text = intent?.getStringExtra("CLEANER_TOOLKIT_DESC") ?: ""

        binding.gotItText.text = intent?.getStringExtra("CLEANER_TOOLKIT_GOT_IT") ?: ""
    }

    /**
     * tipsLayout is the only registered view, so every dispatched tap simply finishes the
     * activity.
     */
    override fun onViewClicked(binding: ActivityTipsBinding, view: View) {
        finish()
    }
}
