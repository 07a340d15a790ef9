// Stand-in for Play Install Referrer (not served): the referrer service is unavailable.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    /** Response code of a connection whose service is unavailable. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Install Referrer service not available");
    }

    public void endConnection() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
