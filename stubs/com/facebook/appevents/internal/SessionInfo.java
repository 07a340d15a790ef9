// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.appevents.internal;

import java.util.UUID;

public final class SessionInfo {
    public UUID c;
    public int d;
    public Long e;
    public SourceApplicationInfo f;

    public SessionInfo(Long sessionStartTime, Long sessionLastEventTime) {
    }
}
