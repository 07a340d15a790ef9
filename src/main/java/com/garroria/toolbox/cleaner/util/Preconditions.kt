/*
 * Always throws NullPointerException, attaching the message when it is non-null; its Nothing type
 * suits elvis fallbacks.
 */
package com.garroria.toolbox.cleaner.util

@Suppress("FunctionName")
fun throwNullError(message: String?): Nothing = if (message == null)
    throw NullPointerException()
else
    throw NullPointerException(message)
