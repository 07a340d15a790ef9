// Stand-in for the Chartboost SDK (not served): only the members the app's merged callbacks call; ads never fill.
package com.chartboost.sdk.callbacks;

public interface StartCallback {
}
