// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal;

import com.facebook.GraphRequestBatch;

public final class Validate {
    public static void e(GraphRequestBatch batch) {
    }
}
