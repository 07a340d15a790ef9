// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.ml;

import com.facebook.appevents.internal.FileDownloadTask;

import java.io.File;

public final class ModelManager {
    public enum Task {
        MTML_APP_EVENT_PREDICTION
    }

    public static String[] f(Task task, float[][] denses, String[] texts) {
        return null;
    }

    public static final class TaskHandler {
        public String a;
        public String c;
        public int d;
        public File f;
        public Model g;
        public Runnable h;

        public static void b(String uri, String name, FileDownloadTask.Callback onComplete) {
        }
    }
}
