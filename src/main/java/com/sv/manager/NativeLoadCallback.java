/*
 * Per-unit load listener made by AdNativeManager.loadNative; every callback of one pass shares its
 * success flag and failure counter, merging many unit results into one report to the manager's
 * current listener. Failures are counted against the configured unit count, and only the first
 * success seen here is passed on.
 */
package com.sv.manager;

import com.sv.base.BaseNative;
import com.sv.entity.AdConfigResponse;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final /* synthetic */ class NativeLoadCallback implements BaseNative.NativeLoadListener {
    public final /* synthetic */ AdNativeManager manager;
    public final /* synthetic */ AtomicBoolean loaded;
    public final /* synthetic */ AtomicInteger failCount;
    public final /* synthetic */ AdConfigResponse.UnitsDTO units;

    public /* synthetic */ NativeLoadCallback(AdNativeManager adNativeManager, AtomicBoolean atomicBoolean, AtomicInteger atomicInteger, AdConfigResponse.UnitsDTO unitsDTO) {
        this.manager = adNativeManager;
        this.loaded = atomicBoolean;
        this.failCount = atomicInteger;
        this.units = unitsDTO;
    }

    @Override // com.sv.base.BaseNative.NativeLoadListener
    public final void onLoaded(boolean success) {
        AdNativeManager adNativeManager = this.manager;
        if (!success) {
            // Report failure only once every unit has failed
            this.failCount.getAndIncrement();
            if (this.failCount.get() == this.units.getParams().size()) {
                // The listener is looked up when the result arrives, so it is whatever the last
                // loadNative call set, and nothing is sent if it is null or collected.
                if (adNativeManager.listenerRef != null && adNativeManager.listenerRef.get() != null) {
                    adNativeManager.listenerRef.get().onLoaded(false);
                    return;
                }
                return;
            }
            return;
        }
        AtomicBoolean atomicBoolean = this.loaded;
        // The flag, also set by loadNative for ready ads, is raised after notifying so later
        // successes in the same pass stay silent.
        if (!atomicBoolean.get()) {
            if (adNativeManager.listenerRef != null && adNativeManager.listenerRef.get() != null) {
                adNativeManager.listenerRef.get().onLoaded(true);
            }
            atomicBoolean.set(true);
        }
    }
}
