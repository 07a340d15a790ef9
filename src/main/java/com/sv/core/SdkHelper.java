/*
 * Static holder of what the host app hands the ad SDK (context, init params, event listener,
 * activity monitor), with the SDK's executors and the remote config request entry point.
 */
package com.sv.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.sv.base_params.utils.ExecutorUtils;
import com.sv.entity.AdInitParams;
import com.sv.utils.InBackMoitor;

public class SdkHelper {
    public static final SdkHelper instance = new SdkHelper();
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    public static AdInitParams initParams;
    public static SdkCallBack eventListener;
    public static InBackMoitor inBackMonitor;

    public static void execute(Runnable runnable) {
        ExecutorUtils.executor.execute(runnable);
    }

    public static void post(Runnable runnable) {
        ExecutorUtils.mainHandler.post(runnable);
    }

    /**
     * Requests the remote config; callBack.onFinished runs once it is stored (and the ad networks
     * are started again when the ad config changed).
     */
    public static void setCallback(RequestCallBack callBack) {
        ConfigRequestHelper.request(new RequestCallBackWrapper(callBack));
    }

    public interface RequestCallBack {
        void onFinished();
    }

    public interface SdkCallBack {
        void onEvent(Bundle bundle, String name);
    }
}
