/*
 * Load listener for batch fullscreen loads that discards the result; nothing follows from success
 * or failure.
 */
package com.sv.manager;

import java.util.ArrayList;

public final /* synthetic */ class EmptyFullScreenLoadCallback implements AdFullscreenManager.FullScreenManagerLoadCallBack {
    @Override // com.sv.manager.AdFullscreenManager.FullScreenManagerLoadCallBack
    public final void onLoaded(boolean z) {
        ArrayList arrayList = AllAdManager.managers;
    }
}
