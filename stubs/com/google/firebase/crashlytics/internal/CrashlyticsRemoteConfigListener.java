// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public class CrashlyticsRemoteConfigListener implements RolloutsStateSubscriber {
    @Override
    public void onRolloutsStateChanged(com.google.firebase.remoteconfig.interop.rollouts.RolloutsState state) {
    }
}
