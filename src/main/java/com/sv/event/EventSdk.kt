/*
 * Holds process-wide SDK state: an initialization flag and the Context that session logging
 * dereferences.
 */
package com.sv.event

import android.annotation.SuppressLint
import android.content.Context

import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("StaticFieldLeak")
object EventSdk {
    val initialized = AtomicBoolean()

    var context: Context? = null
}
