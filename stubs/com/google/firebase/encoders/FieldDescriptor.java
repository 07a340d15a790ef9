// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.encoders;

import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {
    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    }

    public static final class Builder {
        public String a;
        public HashMap<Class<?>, Object> b;
    }
}
