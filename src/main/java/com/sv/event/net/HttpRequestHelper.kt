package com.sv.event.net

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs the event uploads one after another, off the event queue's thread.
 */
object HttpRequestHelper {
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
