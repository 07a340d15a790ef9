/*
 * Provides a shared activity shell for key-function screens. During setup it records the function
 * type on the view model and starts a scan. It then collects the view model's state flow and hands
 * each state to the subclass's onStateChanged. Scan and clean Finish states are first routed
 * through a full-screen interstitial, and the state is delivered only in that ad call's callback.
 * Back presses also show an interstitial, with the back placement, and finish the activity from
 * its callback. Subclasses supply the placements, function type, view model and state handling,
 * and adAdapter must be assigned before initViews, any back press or any Finish state reads it.
 */
package com.garroria.toolbox.cleaner.ui.acts.key

import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.garroria.toolbox.cleaner.ad.AdAdapter
import com.garroria.toolbox.cleaner.ad.BannerLifecycleObserver
import com.garroria.toolbox.cleaner.databinding.ActivityBaseKeyBinding
import com.garroria.toolbox.cleaner.di.FullScreenAdType
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.ui.acts.BaseActivity
import com.garroria.toolbox.cleaner.ui.acts.WindowConfig
import com.garroria.toolbox.cleaner.viewmodel.BaseKeyViewModel
import kotlinx.coroutines.launch

abstract class BaseKeyActivity<VM : BaseKeyViewModel> :
    BaseActivity<ActivityBaseKeyBinding>() {

    /**
     * Being lateinit, reading it before assignment throws. The same adapter is passed to every
     * interstitial call and to the banner observer.
     */
    lateinit var adAdapter: AdAdapter

    abstract val placementName: String

    abstract val funcType: FuncType

    /**
     * The placements may be null. A null placement is passed unchanged to
     * AdAdapter.showFullScreenAd.
     */
    abstract val scanAdPlacement: String?

    abstract val cleanAdPlacement: String?

    abstract val backAdPlacement: String?

    override val windowConfig: WindowConfig
        get() = WindowConfig(typeMask = null)

    /**
     * Used for record, scan and state, so it must be resolvable by the time initComponents runs.
     */
    abstract val viewModel: BaseKeyViewModel

    abstract fun onStateChanged(state: KeyState)

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityBaseKeyBinding {
        return ActivityBaseKeyBinding.inflate(layoutInflater)
    }

    override fun initComponents() {
        super.initComponents()
        viewModel.record(funcType)
        viewModel.scan()
        // The callback is enabled from creation, so it takes every back press while it is
        // registered. finish is deferred until the ad flow invokes its callback.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                AdAdapter.showFullScreenAd(
                    adAdapter,
                    this@BaseKeyActivity,
                    FullScreenAdType.INTER,
                    backAdPlacement
                ) {
                    finish()
                }
            }
        }
        val callbackLifecycle: Lifecycle? = lifecycle
        if (callbackLifecycle == null) {
            onBackPressedDispatcher.addCallback(callback)
        } else if (callbackLifecycle.currentState != Lifecycle.State.DESTROYED) {
            // The callback is registered only while the lifecycle is not yet destroyed. The
            // observer below then removes both the callback and itself on ON_DESTROY.
            onBackPressedDispatcher.addCallback(callback)
            // Drops the back callback once the activity is destroyed
            callbackLifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(
                    source: LifecycleOwner,
                    event: Lifecycle.Event,
                ) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        callback.remove()
                        source.lifecycle.removeObserver(this)
                    }
                }
            })
        }
    }

    override fun initData() {
        // The collection is tied to the CREATED state through repeatOn, and the inner launch runs
        // the collect in that scope.
        repeatOn(Lifecycle.State.CREATED) {
            launch {
                viewModel.state.collect { state ->
                    if (state is KeyState.CleanState.Finish ||
                        state is KeyState.ScanState.Finish
                    ) {
                        // Finish states are shown once the interstitial has been handled
                        AdAdapter.showFullScreenAd(
                            adAdapter,
                            this@BaseKeyActivity,
                            FullScreenAdType.INTER,
                            if (state is KeyState.ScanState.Finish) {
                                // For example, a ScanState.Finish uses scanAdPlacement, while a
                                // CleanState.Finish uses cleanAdPlacement.
                                scanAdPlacement
                            } else {
                                cleanAdPlacement
                            }
                        ) {
                            onStateChanged(state)
                        }
                    } else {
                        // Every other state, such as a scan Loading state, goes to the subclass at
                        // once without an ad.
                        onStateChanged(state)
                    }
                }
            }
        }
    }

    override fun initViews() {
        // The observer is built with the lifecycle and is not stored. It reads
        // binding.adContainer, so the binding must already be inflated.
        BannerLifecycleObserver(adAdapter, placementName, binding.adContainer, lifecycle)
    }
}
