// Stand-in for Google datatransport (used by Firebase; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.datatransport.runtime;

public abstract class TransportContext {
    public abstract String b();
}
