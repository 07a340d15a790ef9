/*
 * Builds the grouped useless-files list state with one group per UselessFileType entry, in enum
 * order, each holding its children and their summed size. Finish.create turns cache data into one
 * child per app and every other type into one child per file. Empty.createEmpty gives the same
 * groups with no children and size 0. Each child is linked back to its group once that group is
 * built.
 */
package com.garroria.toolbox.cleaner.state

import com.garroria.toolbox.cleaner.R
import com.garroria.toolbox.cleaner.model.AppInfo
import com.garroria.toolbox.cleaner.model.FileInfo
import com.garroria.toolbox.cleaner.model.ui.ListUselessFileWrapper
import com.garroria.toolbox.cleaner.type.UselessFileType

sealed interface UselessFilesState {
    data object Loading : UselessFilesState

    data class Empty(
        val uselessFiles: ArrayList<ListUselessFileWrapper.Group>,
    ) : UselessFilesState {
        companion object {
            /**
             * Keeps a group for every type even when nothing was found, so the list has the same
             * group layout as a finished state.
             */
            fun createEmpty(): Empty {
                val groups = arrayListOf<ListUselessFileWrapper.Group>()
                for (uselessFileType in UselessFileType.entries) {
                    groups.add(ListUselessFileWrapper.Group(uselessFileType, 0L, emptyList()))
                }

                return Empty(groups)
            }
        }
    }

    data class Finish(
        val uselessFiles: ArrayList<ListUselessFileWrapper.Group>,
    ) : UselessFilesState {
        companion object {
            fun create(uselessFiles: Map<UselessFileType, List<FileInfo>>, apps: List<AppInfo>): Finish {
                val groups = arrayListOf<ListUselessFileWrapper.Group>()

                for (uselessFileType in UselessFileType.entries) {
                    val children = arrayListOf<ListUselessFileWrapper.Child>()

                    // Cache children come from the apps list, not the file map: the icon falls
                    // back to a default, the size is the app's total size, and -1 fills the date
                    // slot.
                    if (uselessFileType == UselessFileType.CACHE) {
                        // The last flag is true only for the final child, so with three apps only
                        // index 2 is marked.
                        for ((index, app) in apps.withIndex()) {
                            children.add(
                                ListUselessFileWrapper.Child(
                                    UselessFileType.CACHE,
                                    // Fallback drawable resource when the app has no icon
                                    app.icon ?: R.drawable.icon_default_app,
                                    app.packageName,
                                    app.label,
                                    app.size.totalSize.value,
                                    -1L,
                                    true,
                                    index == apps.lastIndex,
                                ),
                            )
                        }
                    } else {
                        // A type missing from the map gives no children, so its group is empty
                        // with size 0.
                        val uselessFilesInGroup = uselessFiles[uselessFileType].orEmpty()
                        for ((index, uselessFile) in uselessFilesInGroup.withIndex()) {
                            children.add(
                                ListUselessFileWrapper.Child(
                                    uselessFileType,
                                    uselessFileType.iconRes,
                                    uselessFile.path,
                                    uselessFile.name,
                                    uselessFile.size,
                                    uselessFile.date,
                                    true,
                                    index == uselessFilesInGroup.lastIndex,
                                ),
                            )
                        }
                    }

                    // Folding from 0 makes an empty group total 0; for example, children of 10 and
                    // 25 bytes give 35.
                    val totalSize = children.fold(0L) { sum, uselessFile ->
                        sum + uselessFile.size
                    }

                    val group = ListUselessFileWrapper.Group(uselessFileType, totalSize, children)

                    // Children are linked after the group exists, because the group is built from
                    // this same children list.
                    children.forEach { it.group = group }

                    groups.add(group)
                }

                return Finish(groups)
            }
        }
    }
}
