/*
 * Declares the DateUtil object, which currently has no members.
 */
package com.garroria.toolbox.cleaner.util

object DateUtil {
}
