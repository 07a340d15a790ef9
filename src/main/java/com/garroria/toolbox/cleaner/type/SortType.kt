/*
 * A sort direction, ascending or descending, with no sort key of its own.
 */
package com.garroria.toolbox.cleaner.type

enum class SortType {
    ASCENDING,
    DESCENDING,
}
