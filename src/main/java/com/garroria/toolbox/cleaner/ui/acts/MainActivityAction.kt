/*
 * Acts as a one-argument callback for MainActivity: kind 0 opens the given FuncType, and every
 * other kind writes the activity's source type into the given intent.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.content.Intent
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.SourceType

class MainActivityAction(
    val activity: MainActivity,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val funcType = t as FuncType
                activity.openFunc(funcType)
            }

            // Kinds 1 and 2 behave the same; both expect an Intent.
            1 -> {
                val moreIntent = t as Intent
                SourceType.writeToIntent(moreIntent, activity.sourceType)
            }

            else -> {
                val infoIntent = t as Intent
                SourceType.writeToIntent(infoIntent, activity.sourceType)
            }
        }
    }
}
