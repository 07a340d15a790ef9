/*
 * Models a two-level photo list: Group headers identified by key, and Child entries that each
 * point back to their Group. A group's selection is never stored on its own. It is derived from
 * its children each time it is read. Group equality and hashing use only key, so groups compare
 * equal regardless of their children. Child equality compares its group through that key-only
 * Group.equals.
 */
package com.garroria.toolbox.cleaner.model.ui

import kotlin.properties.Delegates

sealed interface ListPhotoWrapper {
    val isSelected: Boolean

    class Group(val key: String) : ListPhotoWrapper {
        var allSelected = false
        /**
         * notNull delegate: children must be assigned before isSelected is read, otherwise reading
         * it throws IllegalStateException.
         */
        var children by Delegates.notNull<List<Child>>()

        // True only when the group has children and every child is selected; cached in allSelected.
        override val isSelected: Boolean
            get() = (children.isNotEmpty() && children.all { it.isSelected }).also {
                allSelected = it
            }

        override fun toString(): String {
            return "Group(key=$key)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Group) return false

            if (key != other.key) return false

            return true
        }

        override fun hashCode(): Int {
            return key.hashCode()
        }
    }

    class Child(
        val key: String,
        val path: String,
        val size: Long,
        val group: Group
    ) : ListPhotoWrapper {
        /**
         * Only children hold selection state; the parent Group recomputes its own from these
         * flags.
         */
        override var isSelected = false
        val lazyThumbnail = lazy(::createThumbnail)

        /**
         * The thumbnail source is simply the file path, cached by lazyThumbnail.
         */
        private fun createThumbnail(): Any {
            return path
        }

        override fun hashCode(): Int {
            var result = key.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + isSelected.hashCode()
            // Hashes the group by key alone, matching Group.equals and Group.hashCode. This keeps
            // equal children hashing equally without walking the group's children.
            result = 31 * result + group.key.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Child) return false

            if (key != other.key) return false
            if (path != other.path) return false
            if (size != other.size) return false
            if (isSelected != other.isSelected) return false
            if (group != other.group) return false

            return true
        }

        override fun toString(): String {
            return """Child(key=$key, path=$path, size=$size, isSelected=$isSelected, group=$group)"""
        }

        companion object
    }
}
