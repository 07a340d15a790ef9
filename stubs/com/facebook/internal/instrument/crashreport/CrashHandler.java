// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument.crashreport;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final Object b = new Object();
    public static CrashHandler c;

    public CrashHandler(Thread.UncaughtExceptionHandler previous) {
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
    }

    public static final class Companion {
        public static void a() {
        }
    }
}
