// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.codeless;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

import java.util.Timer;

public class ViewIndexer {
    public static final String e = "ViewIndexer";
    public Timer c;
    public String d;

    public void b(GraphRequest request, String currentDigest) {
    }

    public static final class Companion {
        public static GraphRequest a(String tree, AccessToken accessToken, String appId) {
            return null;
        }
    }
}
