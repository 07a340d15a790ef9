/*
 * Loads every registered manager in one batch when a foreground activity exists and a load has
 * been requested, passing callbacks that ignore the result.
 */
package com.sv.manager;

import android.app.Activity;

import com.sv.core.SdkHelper;
import com.sv.utils.InBackMoitor;
import com.sv.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class AllAdManager {
    public static boolean needLoad = false;
    public static final ArrayList managers = new ArrayList();

    public static void loadAll() {
        LogUtils.logDebug("ready load AllAdManager");
        // Dereferences SdkHelper.instance, so this throws NullPointerException when it is not set.
        SdkHelper.instance.getClass();
        Activity activity = InBackMoitor.getCurrentActivity();
        if (activity == null || !needLoad) {
            StringBuilder sb = new StringBuilder("loadAllAd currentActivity isNull :");
            boolean activityIsNull = false;
            if (activity == null) {
                activityIsNull = true;
            }
            sb.append(activityIsNull);
            sb.append(" , mIsNeedLoad:");
            sb.append(needLoad);
            LogUtils.logDebug(sb.toString());
            return;
        }
        // Cleared before loading, so each request yields one batch; later calls do nothing until
        // needLoad is set again.
        needLoad = false;
        LogUtils.logDebug("start load AllAdManager");
        Iterator it = managers.iterator();
        while (it.hasNext()) {
            BaseAdManager baseAdManager = (BaseAdManager) it.next();
            // Only fullscreen and native managers load; other entries are skipped.
            if (baseAdManager instanceof AdFullscreenManager) {
                ((AdFullscreenManager) baseAdManager).loadFullscreen(new EmptyFullScreenLoadCallback());
            } else if (baseAdManager instanceof AdNativeManager) {
                ((AdNativeManager) baseAdManager).loadNative(new EmptyNativeLoadCallback());
            }
        }
    }
}
