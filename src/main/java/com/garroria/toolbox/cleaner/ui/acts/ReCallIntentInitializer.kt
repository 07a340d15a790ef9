/*
 * Prepares an intent to reopen a screen, carrying the source type and, when one is set, the
 * function as a Parcelable extra.
 */
package com.garroria.toolbox.cleaner.ui.acts

import android.content.Intent
import android.os.Parcelable
import com.garroria.toolbox.cleaner.type.FuncType
import com.garroria.toolbox.cleaner.type.SourceType

class ReCallIntentInitializer(
    val source: SourceType,
    val func: FuncType?,
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val intent = t as Intent
        SourceType.writeToIntent(intent, source)
        func?.let { intent.putExtra("CLEANER_TOOLKIT_FUNC", it as Parcelable) }
        // Assignment replaces any flags the intent already had.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or
            Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
