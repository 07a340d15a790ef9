// Stand-in for the Vungle SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.vungle.ads;

import com.vungle.ads.internal.protos.Sdk;

public final class AnalyticsClient {
    public static void a(Sdk.SDKError.Reason reason, String message, String creativeId, String eventId, String placementId) {
    }
}
