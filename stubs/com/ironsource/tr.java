// Stand-in for the IronSource/LevelPlay SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.ironsource;

import android.content.Context;

public final class tr {
    public static void g() {
    }

    public static void h(Context context, mr request, nr listener, Context appContext) {
    }
}
