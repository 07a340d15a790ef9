// Stand-in for an IronSource SDK internal (not served) that com.garroria.toolbox.cleaner.ad.CallbackFunction hands a value to.
package com.ironsource.sdk.controller;

import com.ironsource.ih;

public class v {
    public static void a(v target, ih value) {
    }

    public static class r {
        public static void b(r target, boolean flag, String value) {
        }
    }
}
