// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook;

import org.json.JSONObject;

public class GraphRequest {
    // Callers use both names for the completion callback; a() forwards to onCompleted().
    public interface Callback {
        void onCompleted(GraphResponse response);

        default void a(GraphResponse response) {
            onCompleted(response);
        }
    }

    public static final class Companion {
        public static GraphRequest h(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
            return new GraphRequest();
        }
    }
}
