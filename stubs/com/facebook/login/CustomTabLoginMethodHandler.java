// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.login;

import android.os.Bundle;

import com.facebook.FacebookException;

public class CustomTabLoginMethodHandler {
    public void m(LoginClient.Request request, Bundle values) {
    }

    public void u(LoginClient.Request request, Bundle values, FacebookException error) {
    }
}
