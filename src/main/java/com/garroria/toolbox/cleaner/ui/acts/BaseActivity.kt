/*
 * Gives screens a shared start-up path: inflate a view binding, set edge-to-edge system bars, wire
 * click listeners and read a source type from the launching intent. onCreate inflates the binding
 * first, styles the bars, optionally pads the root by a bottom inset, sets the content view,
 * registers this activity as click listener and then reads the SourceType extra. It calls
 * initComponents last, which runs listeners, views, data and events in that order. Subclasses
 * receive clicks through onViewClicked.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.IntentCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.type.SourceType

abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), View.OnClickListener {

    /**
     * Reading binding before onCreate inflates it throws, because the lateinit field is still
     * unset.
     */
    private lateinit var mBinding: VB
    val binding get() = mBinding
    private lateinit var mSourceType: SourceType
    val sourceType get() = mSourceType

    /**
     * Read once in onCreate, so subclasses override it to change dark-mode detection or which
     * insets pad the root.
     */
    open val windowConfig = WindowConfig()

    abstract fun inflateBinding(inflater: LayoutInflater): VB

    /**
     * Each returned view gets this activity as its click listener right after setContentView.
     */
    open fun getClickableViews(binding: VB): List<View> {
        return emptyList()
    }

    open fun initListeners() {}

    open fun initViews() {}

    open fun initData() {}

    open fun initEvent() {}

    open fun initComponents() {
        initListeners()
        initViews()
        initData()
        initEvent()
    }

    open fun onViewClicked(binding: VB, view: View) {}

    /**
     * Null views are ignored; others are passed on together with the current binding.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        onViewClicked(binding, v)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = inflateBinding(layoutInflater)

        val config = windowConfig
        val rootView = binding.root
        // 边到边
        val statusBarStyle = SystemBarStyle.auto(
            Color.TRANSPARENT,
            Color.TRANSPARENT,
            config.detectDarkMode,
        )
        // The navigation bar uses a mostly opaque white scrim in light mode and a half-transparent
        // dark scrim in dark mode.
        val navigationBarStyle = SystemBarStyle.auto(
            Color.argb(0xe6, 0xFF, 0xFF, 0xFF),
            Color.argb(0x80, 0x1b, 0x1b, 0x1b),
            config.detectDarkMode,
        )
        enableEdgeToEdge(
            statusBarStyle,
            navigationBarStyle,
        )
        // Only when a mask is set does the root's bottom padding follow the bottom inset of those
        // types; the insets are returned unconsumed, so child views still receive them.
        if (config.typeMask != null) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, windowInsets ->
                val insets = windowInsets.getInsets(config.typeMask)
                v.updatePadding(
                    bottom = insets.bottom,
                )
                windowInsets
            }
        }

        setContentView(binding.root)

        for (view in getClickableViews(binding)) {
            view.setOnClickListener(this)
        }

        // A missing intent or extra falls back to SourceType.MAIN.
        mSourceType = intent?.let {
            IntentCompat.getParcelableExtra(it, "CLEANER_TOOLKIT_SOURCE", SourceType::class.java)
        } ?: SourceType.MAIN

        // Runs last, so overrides can already use binding and sourceType.
        initComponents()
    }

}
