/*
 * Holds window settings: edge-to-edge on by default, an optional inset type mask defaulting to
 * system bars, and a dark-mode check that casts ActionFunction(7)'s result to Boolean.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.content.res.Resources
import androidx.core.view.WindowInsetsCompat
import com.garroria.toolbox.cleaner.ad.ActionFunction

data class WindowConfig(
    val isEdgeToEdge: Boolean = true,
    val typeMask: Int? = WindowInsetsCompat.Type.systemBars(),
    val detectDarkMode: (Resources) -> Boolean = { ActionFunction(7)(it) as Boolean },
)
