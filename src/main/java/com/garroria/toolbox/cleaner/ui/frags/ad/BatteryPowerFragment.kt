/*
 * Shows the current battery level as a percentage label and a progress indicator. initState
 * registers a BatteryReceiver against the owner's lifecycle, and initEvent collects its
 * latestBatteryInfo flow into the binding, so initState must run before initEvent or the lateinit
 * receiver is unset.
 */
package com.garroria.toolbox.cleaner.ui.frags.ad

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.databinding.FragmentBatteryPowerBinding
import com.garroria.toolbox.cleaner.ext.applyIndicatorColors
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.setProgressCompat
import com.garroria.toolbox.cleaner.receiver.BatteryReceiver
import com.garroria.toolbox.cleaner.ui.frags.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BatteryPowerFragment @Inject constructor() :
    Hilt_BatteryPowerFragment<FragmentBatteryPowerBinding>() {

    /**
     * Set only in initState, and left uninitialized when the fragment has no context at that
     * point.
     */
    private lateinit var batteryReceiver: BatteryReceiver

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentBatteryPowerBinding {
        return FragmentBatteryPowerBinding.inflate(inflater, container, false)
    }

    override fun initState() {
        val ctx = context ?: return
        batteryReceiver = BatteryReceiver.register(ctx, getLifecycleOwnerOrSelf().lifecycle)
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                // stateIn(this) turns the flow into a StateFlow scoped to this launched coroutine,
                // so collection stops when that scope is cancelled.
                batteryReceiver.latestBatteryInfo.stateIn(this).collect { info ->
                    binding?.apply {
                        // The text and the indicator use the same integer conversion of power, so
                        // they always agree, and nothing is drawn while binding is null.
                        percentText.text = "${info.power.toInt()}%"
                        progressIndicator.setProgressCompat(info.power.toInt())
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.progressIndicator?.applyIndicatorColors()
    }

}
