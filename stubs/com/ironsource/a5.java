// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;

public class a5 {
    public static void b(a5 target, ImpressionDataListener listener, ImpressionData data) {
    }
}
