// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.abt.component;

import com.google.firebase.components.ComponentContainer;

public class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
