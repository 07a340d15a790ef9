// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument;

import java.io.File;

public final class InstrumentData {
    public String a;
    public Long g;

    public boolean a() {
        return false;
    }

    public static final class Builder {
        public static InstrumentData c(File file) {
            return new InstrumentData();
        }
    }
}
