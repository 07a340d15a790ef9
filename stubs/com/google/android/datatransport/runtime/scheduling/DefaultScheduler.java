// Stand-in for Google datatransport (used by Firebase; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.datatransport.runtime.scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.logging.Logger;

public class DefaultScheduler {
    public static final Logger f = Logger.getLogger("DefaultScheduler");
    public WorkScheduler a;
    public BackendRegistry c;
    public EventStore d;
    public SynchronizationGuard e;
}
