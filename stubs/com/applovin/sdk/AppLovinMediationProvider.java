// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.sdk;

public class AppLovinMediationProvider {
    public static final String MAX = "max";
}
