/*
 * Maps an integer kind, fixed at construction, to one of fifteen small operations on the single
 * argument, and returns the argument unchanged for any other kind. Most kinds cast the argument,
 * so the wrong argument type throws ClassCastException.
 */
package com.garroria.toolbox.cleaner.ad

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import com.garroria.toolbox.cleaner.ext.hasNonEmptyFile
import com.garroria.toolbox.cleaner.ext.totalSize
import com.garroria.toolbox.cleaner.model.FileInfo
import com.garroria.toolbox.cleaner.type.SourceType
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

class ActionFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> {
                SourceType.writeToIntent(p0 as Intent, SourceType.FRONT)
                Unit
            }
            4 -> Unit
            // True only when hasNonEmptyFile holds and totalSize is at least 10 * 1048576 =
            // 10,485,760 bytes; a 9 MB file fails.
            5 -> {
                (p0 as File).let { file ->
                    file.hasNonEmptyFile() && file.totalSize() >= 10 * 1048576L
                }
            }
            6 -> with(FileInfo) { (p0 as File).fromFile() }
            // Masks uiMode with 48 and compares the result with UI_MODE_NIGHT_YES.
            7 -> ((p0 as Resources).configuration.uiMode and 48) == Configuration.UI_MODE_NIGHT_YES
            // Kinds 8 and 9 yield true for null or false; kind 10 yields true for null or true.
            8 -> (p0 as Boolean?) != true
            9 -> (p0 as Boolean?) != true
            10 -> (p0 as Boolean?) != false
            11 -> (p0 == null)
            12 -> throw NullPointerException()
            // as? yields null when the element is not a CoroutineDispatcher, but a non-Element
            // argument still throws on the first cast.
            13 -> (p0 as CoroutineContext.Element) as? CoroutineDispatcher
            14 -> (p0 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            else -> p0
        }
    }
}
