// Stand-in for Google datatransport (used by Firebase; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.datatransport.runtime.backends;

import com.google.android.datatransport.runtime.EventInternal;

public interface TransportBackend {
    EventInternal a(EventInternal event);
}
