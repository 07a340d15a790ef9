// Stand-in for Firebase (not rebuilt; needs a live service): only the members the app's merged callbacks call.
package com.google.firebase.components;

// Callers implement either name; c() forwards to create().
public interface ComponentFactory<T> {
    default T c(ComponentContainer container) {
        return create(container);
    }

    default T create(ComponentContainer container) {
        return null;
    }
}
