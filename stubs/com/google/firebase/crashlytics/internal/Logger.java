// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.crashlytics.internal;

public class Logger {
    public static final Logger a = new Logger();

    public void b(String text, Throwable throwable) {
    }
}
