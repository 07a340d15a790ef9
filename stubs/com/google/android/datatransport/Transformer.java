// Stand-in for Google datatransport (used by Firebase; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.datatransport;

public interface Transformer<T, U> {
    U apply(T t);
}
