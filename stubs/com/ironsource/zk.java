// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public class zk {
    public static void p(zk target, LevelPlayAdInfo adInfo, LevelPlayAdError error) {
    }
}
