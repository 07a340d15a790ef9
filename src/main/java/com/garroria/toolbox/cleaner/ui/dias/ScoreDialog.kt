/*
 * Hosts the score bar in a dialog: createBinding inflates the layout without attaching it, and
 * initView hands the bar a FragmentActionCallback that handles the rating and the dismissal.
 */
package com.garroria.toolbox.cleaner.ui.dias

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.garroria.toolbox.cleaner.databinding.DialogScoreBinding
import com.garroria.toolbox.cleaner.viewmodel.SettingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ScoreDialog @Inject constructor() :
    Hilt_ScoreDialog<DialogScoreBinding>() {
    /**
     * Scoped to this dialog, not its host.
     */
    val viewModel: SettingViewModel by viewModels({ this })
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogScoreBinding {
        return DialogScoreBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        binding?.scoreBar?.listener = FragmentActionCallback(this)
    }
}
