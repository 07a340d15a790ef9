// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.internal;

import java.io.File;

public class FileDownloadTask {
    // Callers implement either name; a() forwards to onComplete().
    public interface Callback {
        default void a(File file) {
            onComplete(file);
        }

        default void onComplete(File file) {
        }
    }
}
