// Stand-in for the AppLovin SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.mediation.adapters;

public class GoogleMediationAdapter {
    public void log(String message) {
    }
}
