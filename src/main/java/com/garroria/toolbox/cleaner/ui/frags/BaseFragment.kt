package com.garroria.toolbox.cleaner.ui.frags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.type.SourceType

/**
 * Subclasses configure through the hooks below; the lifecycle callbacks are final, so binding
 * setup and teardown cannot be skipped.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), View.OnClickListener {

    /**
     * ViewBinding instance, null after destruction
     */
    var binding: VB? = null

    /**
     * Source type, initialized in onViewCreated
     */
    lateinit var mSourceType: SourceType
    val sourceType get() = mSourceType

    /**
     * Override this to create the ViewBinding instance
     */
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    /**
     * Override this to get the clickable views
     */
    open fun VB.getClickableViews(): List<View> = emptyList()

    /**
     * Override for insets
     */
    open fun getInsetsType(): Int? = null

    /**
     * Unified init chain
     */
    open fun initialize() {
        // Order is fixed: state first, then views, then events, so event wiring can rely on views
        // already being set up.
        initState()
        initViews()
        initEvent()
    }

    /**
     * Init state
     */
    open fun initState() {}

    /**
     * Init view components
     */
    open fun initViews() {}

    /**
     * Init events
     */
    open fun initEvent() {}

    /**
     * Click callback, override this
     * @receiver Safe type
     * @param view Clicked view
     */
    open fun VB.onClickBound(view: View) {}

    // ===== System callbacks =====

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val vb = inflateBinding(inflater, container)
        // Stored before anything else so onViewCreated and onClick can reach the binding.
        binding = vb

        // A null type leaves the root without an InsetsPaddingListener.
        getInsetsType()?.let { type ->
            ViewCompat.setOnApplyWindowInsetsListener(vb.root, InsetsPaddingListener(type))
        }

        return vb.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so a click arriving after the view is gone finds no binding and is
        // dropped.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { vb ->
            vb.getClickableViews().ifEmpty { null }
                ?.forEach { it.setOnClickListener(this) }
        }
        // Falls back to MAIN when there is no activity, no intent, or no source extra. It must be
        // set before initialize(), because reading an unset lateinit throws.
        mSourceType = activity?.intent?.let {
            IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_SOURCE", SourceType::class.java)
                ?: SourceType.MAIN
        } ?: SourceType.MAIN
        // Runs last, once the binding, click listeners and mSourceType are all in place.
        initialize()
    }
    final override fun onClick(view: View?) {
        view ?: return
        binding?.let { vb -> vb.onClickBound(view) }
    }
}
