// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.login;

import android.os.Bundle;

public class NativeAppLoginMethodHandler {
    public void m(LoginClient.Request request, Bundle values) {
    }

    public void u(LoginClient.Request request, String error, String errorMessage, String errorCode) {
    }

    public void v(LoginClient.Request request, Bundle extras) {
    }
}
