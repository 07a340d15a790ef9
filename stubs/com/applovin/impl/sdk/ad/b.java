// Stand-in for an AppLovin SDK internal (not served): only the members the app's merged callbacks call; ads never fill.
package com.applovin.impl.sdk.ad;

public class b {
    public static Object B(com.applovin.impl.tl value) {
        return null;
    }

    public static Object C(com.applovin.impl.tl value) {
        return null;
    }

    public static Object G(com.applovin.impl.tl value) {
        return null;
    }

    public static Object I(com.applovin.impl.tl value) {
        return null;
    }

    public static Object N(com.applovin.impl.tl value) {
        return null;
    }

    public static Object O(com.applovin.impl.tl value) {
        return null;
    }

    public static Object P(com.applovin.impl.tl value) {
        return null;
    }

    public static Object R(com.applovin.impl.tl value) {
        return null;
    }

    public static Object V(e ad, com.applovin.impl.tl value) {
        return null;
    }

    public static Object x(com.applovin.impl.tl value) {
        return null;
    }

    public static Object y(com.applovin.impl.tl value) {
        return null;
    }
}
