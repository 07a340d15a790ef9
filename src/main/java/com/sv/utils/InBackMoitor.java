/*
 * Tracks the activity lifecycle to keep a weak reference to the latest created or resumed activity
 * and a count used as a foreground test. Each resume also calls AllAdManager.loadAll. When
 * pendingResume is set, a resume also makes one consent request, using pendingCallback's target as
 * the Context.
 */
package com.sv.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sv.manager.AllAdManager;

import java.lang.ref.WeakReference;

public class InBackMoitor implements Application.ActivityLifecycleCallbacks {
    public int activityCount = 0;
    /**
     * Weak, so holding the current activity does not keep a finished one alive; getCurrentActivity
     * returns null once it is collected.
     */
    public static WeakReference<Activity> currentActivityRef;
    public CallbackDispatcher pendingCallback;

    public boolean pendingResume;

    public static Activity getCurrentActivity() {
        return currentActivityRef != null ? currentActivityRef.get() : null;
    }

    /**
     * 判断当前App是否处于后台
     */
    public final boolean isInBackground() {
        // Resume adds one and pause subtracts one, so the count is the number of resumed
        // activities: 1 while one is resumed, 0 and background after its pause.
        return activityCount <= 0;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        currentActivityRef = new WeakReference<>(activity);
        activityCount++;
        if (pendingResume) {
            // Cleared before the request so later resumes do not repeat it.
            pendingResume = false;
            if (pendingCallback != null) {
                UmpUtils.requestConsent((Context) pendingCallback.target);
            }
        }
        AllAdManager.loadAll();
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        activityCount--;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        currentActivityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {
    }

    public interface FirstActivityCallback {}

}
