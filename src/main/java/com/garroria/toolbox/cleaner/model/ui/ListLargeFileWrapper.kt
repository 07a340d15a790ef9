/*
 * Holds one large file as a selectable list row. Its preview is built lazily from the MIME type
 * prefix. Equality and hashing cover the file fields and the mutable isSelected flag but not the
 * cached preview. Because isSelected is included, toggling selection changes equals and hashCode.
 */
package com.garroria.toolbox.cleaner.model.ui

class ListLargeFileWrapper(
    val size: Long,
    val path: String,
    val name: String,
    val mimeType: String,
    val extension: String
) {
    var isSelected = false
    /**
     * The default lazy is synchronized and runs createPreview at most once. A null result is
     * cached as well, so non-matching types are never re-evaluated.
     */
    val lazyPreview = lazy(::createPreview)

    /**
     * The video prefix is tested before the APK prefix, and the first match wins. Any other MIME
     * type, including an empty one, yields no preview.
     */
    private fun createPreview(): Any? {
        return when {
            mimeType.startsWith(mimeTypePrefixVideo) -> {
                fromVideoFile(path)
            }

            mimeType.startsWith(mimeTypePrefixApk) -> {
                fromApkFile(path)
            }

            else -> {
                null
            }
        }
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + extension.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListLargeFileWrapper) return false

        if (path != other.path) return false
        if (name != other.name) return false
        if (size != other.size) return false
        if (mimeType != other.mimeType) return false
        if (extension != other.extension) return false
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun toString(): String {
        return """ListLargeFileWrapper(path=$path, name=$name, size=$size, mimeType=$mimeType, extension=$extension, isSelected=$isSelected)"""
    }

    companion object
}
