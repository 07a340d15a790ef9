/*
 * Moves upstream work onto the IO dispatcher and conflates the output, so a slow collector sees
 * only the newest value.
 */
package com.garroria.toolbox.cleaner.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flowOn

internal fun <T : Any?> Flow<T>.flowOnIo(): Flow<T> = flowOn(Dispatchers.IO)
    .buffer(Channel.CONFLATED)
