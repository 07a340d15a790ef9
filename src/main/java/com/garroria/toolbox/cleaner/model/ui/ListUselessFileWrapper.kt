/*
 * Models an expandable list of cleanable files, grouped by UselessFileType. Each Group takes its
 * Child list at construction and builds childMap from each child's cached (type, path) to size
 * pair. Each Child's group back-reference must be assigned separately afterwards. A group's
 * selection is derived from its children, and toggleSelection selects or clears them all at once.
 * Group equality includes the children list, so changing any child's isSelected also changes the
 * group's equals and hashCode.
 */
package com.garroria.toolbox.cleaner.model.ui

import com.garroria.toolbox.cleaner.type.UselessFileType
import kotlin.properties.Delegates

sealed interface ListUselessFileWrapper {
    val isSelected: Boolean

    class Group(
        val type: UselessFileType,
        val size: Long,
        val children: List<Child>
    ) : ListUselessFileWrapper {
        /**
         * Resource ids are copied from the type once; they become part of equality.
         */
        val icon: Int = type.iconRes
        val name: Int = type.nameRes
        /**
         * Computed once at construction from the given children.
         */
        val isEmpty = children.isEmpty()
        /**
         * Maps each child's selection key (type, path) to its size.
         */
        val childMap: Map<Pair<UselessFileType, String>, Long> =
            if (children.isEmpty()) emptyMap() else children.associate { it.lazyKeyValue.value }
        /**
         * Cache of the last computed group selection. It is refreshed only when isSelected is read
         * or toggleSelection runs, so it can lag behind after a child is toggled directly.
         */
        var allSelected = false
        /**
         * UI expansion state; it is included in equals and hashCode, so expanding a group changes
         * its identity.
         */
        var isExpanded = false
        val lazySizeText = lazy { size.size() }

        // True only when the group has children and every child is selected; cached in allSelected.
        override val isSelected: Boolean
            get() = (children.isNotEmpty() && children.all { it.isSelected }).also {
                allSelected = it
            }

        // Selects every child unless all are already selected, in which case all are cleared.
        fun toggleSelection(): Boolean {
            // Example: with three children of which two are selected, isSelected is false, so
            // checked is true and all three become selected. With all three already selected,
            // checked is false and all are cleared. With no children, the method returns true and
            // changes nothing.
            val checked = !isSelected
            // The isSelected read just above has set allSelected to !checked, so for a non-empty
            // group this test passes.
            if (children.isNotEmpty() && allSelected != checked) {
                for (child in children) {
                    child.isSelected = checked
                }
                allSelected = checked
            }
            return checked
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Group) return false

            if (type != other.type) return false
            if (icon != other.icon) return false
            if (name != other.name) return false
            if (size != other.size) return false
            // List equality compares each Child, including its isSelected flag.
            if (children != other.children) return false
            if (isExpanded != other.isExpanded) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + children.hashCode()
            result = 31 * result + isExpanded.hashCode()
            return result
        }

        override fun toString(): String {
            return """Group(type=$type, icon=$icon, name=$name, size=$size, children=$children, isExpanded=$isExpanded)"""
        }

        companion object
    }

    class Child(
        val type: UselessFileType,
        val icon: Any,
        val path: String,
        val name: String,
        val size: Long,
        val date: Long,
        override var isSelected: Boolean,
        val isLast: Boolean
    ) : ListUselessFileWrapper {
        /**
         * Built once from immutable type, path and size, so the cached pair never goes stale.
         */
        val lazyKeyValue = lazy(::createKeyValue)
        /**
         * Throws IllegalStateException if read before it is assigned; the Group constructor does
         * not set it.
         */
        var group: Group by Delegates.notNull()
        val lazyDisplayName = lazy(::createDisplayName)
        val lazySizeText = lazy(::createSizeText)

        /**
         * The key is the selection key (type, path) and the value is the size. childMap and the
         * key/value extensions read this pair.
         */
        private fun createKeyValue(): Pair<Pair<UselessFileType, String>, Long> {
            // Example: a child with type T, path "/a/b.log" and size 2048 yields ((T, "/a/b.log"),
            // 2048). If two children share type and path, associate in childMap keeps the later
            // one's size.
            return Pair(Pair(type, path), size)
        }

        private fun createDisplayName(): String {
            return name
        }

        private fun createSizeText(): String {
            return size.size()
        }

        /**
         * group is left out deliberately. Group.equals compares children, so comparing the group
         * here would recurse back into this method.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Child) return false

            if (type != other.type) return false
            if (icon != other.icon) return false
            if (path != other.path) return false
            if (name != other.name) return false
            if (size != other.size) return false
            if (date != other.date) return false
            if (isSelected != other.isSelected) return false
            if (isLast != other.isLast) return false

            return true
        }

        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + icon.hashCode()
            result = 31 * result + path.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + size.hashCode()
            result = 31 * result + date.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + isLast.hashCode()
            return result
        }

        override fun toString(): String {
            return """Child(type=$type, icon=$icon, path=$path, name=$name, size=$size, date=$date, isSelected=$isSelected, isLast=$isLast)"""
        }

        companion object
    }
}
