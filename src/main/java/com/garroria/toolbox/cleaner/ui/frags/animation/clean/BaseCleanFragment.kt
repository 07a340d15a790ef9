/*
 * Shared animated screen for a cleaning run, fed by a subclass's view model, resources and event
 * name. inflateBinding builds the binding by hand from fragment_base_clean. initialize logs an
 * analytics event, and initViews fills the title, size row, background and starting animation.
 * initEvent waits for the view model to report CleanState.Completed, then swaps in the completion
 * animation. The inherited back-press block keeps the user on the screen until then.
 */
package com.garroria.toolbox.cleaner.ui.frags.animation.clean

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.constant.XorConstants
import com.garroria.toolbox.cleaner.databinding.FragmentBaseCleanBinding
import com.garroria.toolbox.cleaner.ext.getLifecycleOwnerOrSelf
import com.garroria.toolbox.cleaner.ext.repeatOn
import com.garroria.toolbox.cleaner.helper.EventHelper
import com.garroria.toolbox.cleaner.state.KeyState
import com.garroria.toolbox.cleaner.ui.frags.animation.BaseAnimationFragment
import com.garroria.toolbox.cleaner.viewmodel.BaseFileKeyViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class BaseCleanFragment<VM : BaseFileKeyViewModel> : BaseAnimationFragment<FragmentBaseCleanBinding>() {

    abstract val backgroundRes: Int
    /**
     * Source of the clean state that initEvent waits on and of canStartClean, which initViews
     * reads.
     */
    abstract val viewModel: BaseFileKeyViewModel

    @get:StringRes
    abstract val titleRes: Int

    abstract val shouldReportEvent: Boolean
    abstract val eventName: String

    /** Sent with eventName when shouldReportEvent is true: the code of the screen's source. */
    fun eventParam(): String = sourceType.code

    @Inject
    internal lateinit var eventHelper: EventHelper

    /**
     * The view is inflated unattached, then the four required children are looked up in order.
     * missingId always holds the ID being checked, so the exception names the first one absent.
     * For example, if the animation and title views exist but size_layout does not, the message
     * names size_layout.
     */
    final override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBaseCleanBinding {
        val view: View = inflater.inflate(R.layout.fragment_base_clean, container, false)
        var missingId = R.id.animation_view
        val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.animation_view)
        if (animationView != null) {
            missingId = R.id.clean_title_text
            val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.clean_title_text)
            if (titleText != null) {
                missingId = R.id.size_layout
                val layout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.size_layout)
                if (layout != null) {
                    missingId = R.id.clean_size_text
                    val sizeText = ViewBindings.findChildViewById<TextView>(view, R.id.clean_size_text)
                    if (sizeText != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws.
                        return FragmentBaseCleanBinding(view as ConstraintLayout, animationView, titleText, layout, sizeText)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Final, so every subclass logs exactly one event here: the event with the source code when
     * shouldReportEvent is true, otherwise the bare event name.
     */
    final override fun initialize() {
        super.initialize()
        if (shouldReportEvent) {
            eventHelper.logEventWithParam(eventName, eventParam())
        } else {
            eventHelper.logEvent(eventName)
        }
    }

    /**
     * Nothing is set while binding is null. An empty animationPath leaves the view's animation as
     * the layout defines it.
     */
    final override fun initViews() {
        binding?.apply {
            animationPath.takeIf { it.isNotEmpty() }?.let { animationView.setAnimation(it) }

            titleText.setText(titleRes)
            // The size row is shown only when the view model says cleaning can start.
            layout.isVisible = viewModel.canStartClean()

            root.setBackgroundResource(backgroundRes)
        }
    }

    /**
     * first suspends until a Completed value arrives and then stops collecting, so each launched
     * coroutine swaps the animation at most once.
     */
    override fun initEvent() {
        getLifecycleOwnerOrSelf().repeatOn(Lifecycle.State.CREATED) {
            launch {
                // Switch to the completion animation once cleaning has finished
                viewModel.state
                    .first { it == KeyState.CleanState.Completed }
                // binding may already be null if the view was destroyed. The swap is then skipped,
                // as it is for an empty path.
                binding?.apply { XorConstants.cleanCompletedAnimation.ifEmpty { null }?.let { animationView.setAnimation(it) } }
            }
        }
    }
}
