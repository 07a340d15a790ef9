// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.ml;

public final class MTensor {
    public float[] c;

    public MTensor(int[] shape) {
        int size = 1;
        for (int dimension : shape) {
            size *= dimension;
        }
        c = new float[size];
    }
}
