/*
 * Holds one installed app as a selectable list row. equals, hashCode and toString are written by
 * hand and include the mutable isSelected flag. The display size and date strings are computed on
 * first access and then cached.
 */
package com.garroria.toolbox.cleaner.model.ui

import android.graphics.drawable.Drawable

class ListAppWrapper(
    val packageName: String,
    val label: String,
    val icon: Drawable?,
    val installTime: Long,
    val size: Long
) {
    /**
     * isSelected takes part in equals and hashCode. Toggling it changes the row's identity, so an
     * instance must not be toggled while it sits in a hash-based set or map.
     */
    var isSelected = false
    /**
     * Computed once on first read. This is sound because size is immutable.
     */
    val lazyDisplaySize = lazy { size.size() }
    /**
     * Formats installTime once with the pattern yyyy/MM/dd and reuses the result afterwards.
     */
    val lazyDisplayDate = lazy { installTime.millis("yyyy/MM/dd") }

    override fun hashCode(): Int {
        var result = packageName.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + installTime.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListAppWrapper) return false

        if (packageName != other.packageName) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (installTime != other.installTime) return false
        if (size != other.size) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun toString(): String {
        return """ListAppWrapper(packageName=$packageName, label=$label, icon=$icon, installTime=$installTime, size=$size, isSelected=$isSelected)"""
    }

    companion object
}
