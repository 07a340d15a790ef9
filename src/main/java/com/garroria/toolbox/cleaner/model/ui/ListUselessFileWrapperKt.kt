package com.garroria.toolbox.cleaner.model.ui

/**
 * key and value share one cached pair: the selection key (type, path) and the size.
 */
internal inline val ListUselessFileWrapper.Child.key: Any
    get() = lazyKeyValue.value.first

internal inline val ListUselessFileWrapper.Child.value: Any
    get() = lazyKeyValue.value.second

internal inline val ListUselessFileWrapper.Child.displayName: String
    get() = lazyDisplayName.value
