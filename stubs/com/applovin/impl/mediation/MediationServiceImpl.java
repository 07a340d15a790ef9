// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void h(MediationServiceImpl target, com.applovin.impl.he response, g adapterWrapper, android.app.Activity activity, com.applovin.impl.mediation.ads.a_2.a_3 listener) {
    }
}
