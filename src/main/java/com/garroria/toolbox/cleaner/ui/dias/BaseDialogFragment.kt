/*
 * Gives dialog fragments a view-binding lifecycle. onCreateView stores the binding that
 * createBinding returns and shows its root. onViewCreated wires the views from getClickableViews
 * to onClick and then calls initViews. onDestroyView clears the binding. The lifecycle overrides
 * are final, so subclasses change behaviour only through these hooks.
 */
package com.garroria.toolbox.cleaner.ui.dias

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.garroria.toolbox.cleaner.R

abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment(), View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: VB? = null
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    open fun getClickableViews(binding: VB): List<View> = emptyList()
    open fun onButtonClicked(binding: VB, view: View) {}

    open fun initViews() {
        initView()
    }

    // Hook for subclasses to set up their views and listeners.
    open fun initView() {
    }
    final override fun onClick(v: View?) {
        v?: return
        // Clicks arriving after onDestroyView are ignored.
        binding?.also { onButtonClicked(it, v) }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.PopupOverlay)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
       return createBinding(inflater, container).also {
            binding = it
        }.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Dropping it keeps the fragment from holding a destroyed layout's views.
        binding = null
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { b ->
            getClickableViews(b).forEach { it.setOnClickListener(this) }
        }
        initViews()
    }
}
