/*
 * Creates process-wide execution helpers once in the static initializer: a Handler bound to the
 * main looper for delayed posts, a fixed-size worker pool, and an Executor posting to that same Handler.
 */
package com.sv.base_params.utils;

import android.os.Handler;
import android.os.Looper;


import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorUtils {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void runDelayed(Runnable r, long delay) {
        mainHandler.postDelayed(r, delay);
    }

    public static final ThreadPoolExecutor executor;

    public static final Executor dispatcher;


    static {
        int cpu = Runtime.getRuntime().availableProcessors();
        // Core and maximum sizes are equal, e.g. 4 CPUs give 9 threads; beyond 9 running and 128
        // queued tasks, the default policy rejects new submissions.
        int core = cpu * 2 + 1;
        executor = new ThreadPoolExecutor(core, core, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(128), new ThreadFactory() {
            public final AtomicInteger counter = new AtomicInteger(1);

            @Override
            public final Thread newThread(Runnable r) {
                // Threads are numbered from 1: work-pool-1, work-pool-2, and so on.
                return new Thread(r, "work-pool-" + counter.getAndIncrement());
            }
        });

        dispatcher = mainHandler::post;
    }
}
