// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.login;

import com.facebook.appevents.AppEventsLoggerImpl;

public class LoginLogger {
    public AppEventsLoggerImpl b;
}
