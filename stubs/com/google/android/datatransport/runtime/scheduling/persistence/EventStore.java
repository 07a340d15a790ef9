// Stand-in for Google datatransport (used by Firebase; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventStore {
    Iterable<TransportContext> E();

    void b0(TransportContext transportContext, EventInternal event);

    void c(Iterable<?> events);

    Object z();
}
