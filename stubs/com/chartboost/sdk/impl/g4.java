// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.impl;

import java.io.File;

public final class g4 {
    public static int a(File first, File second) {
        return 0;
    }
}
