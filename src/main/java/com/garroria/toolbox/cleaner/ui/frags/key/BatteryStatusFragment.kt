/*
 * Shows live battery readings and routes back navigation for this screen. initState registers a
 * BatteryReceiver on the lifecycle owner's lifecycle and installs a one-time back handler.
 * initEvent collects the receiver's latest battery info and writes it into the text views.
 * initViews sets up the ad pager. Both clickable views end in an activity back press; done first
 * logs an event and removes the handler.
 */
package com.garroria.toolbox.cleaner.ui.frags.key

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentBatteryStatusBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.oneTimeBackPressed
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.ext.triggerBackPress
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.receiver.BatteryReceiver
import com.garroria.toolbox.cleaner.ui.frags.ad.BatteryPowerFragment
import com.garroria.toolbox.cleaner.view.AdViewPager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BatteryStatusFragment
@Inject
constructor(
) : Hilt_BatteryStatusFragment<FragmentBatteryStatusBinding>() {

    // Null when no activity was present in initState; kept so the done click can disable and
    // remove it.
    private var backPressedCallback: OnBackPressedCallback? = null

    // Set only in initState, so initEvent reading it earlier throws
    // UninitializedPropertyAccessException.
    private lateinit var batteryReceiver: BatteryReceiver

    override val eventKey: String = XorConstants.BATTERY

    // Views whose clicks reach onClickBound.
    override fun FragmentBatteryStatusBinding.getClickableViews(): List<View> {
        return listOf(
            ivBack,
            btnDone
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBatteryStatusBinding = FragmentBatteryStatusBinding.inflate(inflater, container, false)

    override fun initState() {
        // Without a context, neither the receiver nor the back handler is set up.
        val ctx = context ?: return
        batteryReceiver = BatteryReceiver.register(ctx, lifecycle = getLifecycleOwnerOrSelf().lifecycle)
        // The callback is kept so the btnDone click can disable it before sending its own back
        // press.
        backPressedCallback =
            activity?.onBackPressedDispatcher?.oneTimeBackPressed(
                getLifecycleOwnerOrSelf()
            ) { BaseKeyHandler(this@BatteryStatusFragment, 0)(this) }
    }

    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                // stateIn turns the flow into a StateFlow in the launched scope, so collection
                // waits for the first value and then sees each latest one.
                batteryReceiver.latestBatteryInfo.stateIn(this).collect { info ->
                    (binding as FragmentBatteryStatusBinding?)?.apply {
                        // A temperature of 31.5 shows as "31.5°C".
                        temperatureText.text = "${info.temperature}°C"
                        voltageText.text = "${info.voltage} V"
                        technologyText.text = info.technology
                        // toInt truncates, so 2999.9 shows as "2999 mAh".
                        remainingText.text = "${info.voltageText.value.toInt()} mAh"
                        capacityText.text = "${info.capacity.toInt()} mAh"
                        statusText.text = info.powerText.value
                        healthText.text = info.temperatureText.value
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding?.let {
            AdViewPager.initPager(it.adViewPager, this, BatteryPowerFragment::class.java, XorConstants.BATTERY_SHOW)
        }
    }

    override fun FragmentBatteryStatusBinding.onClickBound(view: View) {
        if (view.equals(ivBack)) {
            activity?.triggerBackPress()
        } else if (view.equals(btnDone)) {
            // Only the done path logs, tagged with this fragment's sourceType.
            eventHelper.logEventWithSource(XorConstants.BATTERY_STATUS, sourceType)
            // Drop the one-time back handler so the back press is not intercepted
            backPressedCallback?.let {
                it.isEnabled = false
                it.remove()
            }
            // With the one-time handler removed, this press goes to the remaining back handlers.
            activity?.triggerBackPress()
        }
    }
}
