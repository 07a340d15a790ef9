// Stand-in for the InMobi SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.inmobi.media;

public class uc {
    public static void b(com.inmobi.unifiedId.InMobiUnifiedIdInterface callback, org.json.JSONObject json, Error error) {
    }
}
