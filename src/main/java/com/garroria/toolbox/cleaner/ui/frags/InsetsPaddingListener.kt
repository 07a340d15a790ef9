/*
 * Pads whichever view it is attached to by the insets of the type chosen at construction, then
 * returns the same insets object unchanged.
 */
package com.garroria.toolbox.cleaner.ui.frags

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class InsetsPaddingListener(val insetsType: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(insetsType)
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        return insets
    }
}
