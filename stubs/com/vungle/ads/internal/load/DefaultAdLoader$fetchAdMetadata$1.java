// Stand-in for the Vungle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.vungle.ads.internal.load;

import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;

public final class DefaultAdLoader$fetchAdMetadata$1 {
    public static void a(DefaultAdLoader loader, Throwable error, Placement placement) {
    }

    public static void b(DefaultAdLoader loader, Placement placement, Response response) {
    }
}
