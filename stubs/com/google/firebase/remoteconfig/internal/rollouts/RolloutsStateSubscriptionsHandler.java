// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.remoteconfig.internal.rollouts;

import java.util.concurrent.Executor;

public class RolloutsStateSubscriptionsHandler {
    public RolloutsStateFactory b;
    public Executor c;
}
