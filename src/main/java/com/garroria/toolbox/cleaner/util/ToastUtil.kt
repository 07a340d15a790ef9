/*
 * Shows short toasts through CTApp's application context. Duration restricts annotated ints to the
 * two Toast lengths, though showToast always uses LENGTH_SHORT.
 */
package com.garroria.toolbox.cleaner.util

import android.widget.Toast
import androidx.annotation.IntDef
import com.garroria.toolbox.cleaner.CTApp

object ToastUtil {
    fun showToast(msg: String) {
        Toast.makeText(CTApp.Companion.appContext, msg, Toast.LENGTH_SHORT).show()
    }

    @Retention(AnnotationRetention.SOURCE)
    @IntDef(Toast.LENGTH_SHORT, Toast.LENGTH_LONG)
    annotation class Duration
}
