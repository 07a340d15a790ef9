/*
 * Load listener for batch native loads that discards the result; nothing follows from success or
 * failure.
 */
package com.sv.manager;

import com.sv.base.BaseNative;

import java.util.ArrayList;

public final /* synthetic */ class EmptyNativeLoadCallback implements BaseNative.NativeLoadListener {
    @Override // com.sv.base.BaseNative.NativeLoadListener
    public final void onLoaded(boolean z) {
        ArrayList arrayList = AllAdManager.managers;
    }
}
