package com.sv.utils;

import android.os.Bundle;

import com.sv.core.SdkHelper;

public class AdSdkEventUtils {
    //事件统计
    //避免revenue为0的logEvent "ad_impression"
    public static void logEvent(Bundle bundle, String eventName){
        SdkHelper.SdkCallBack onEventListener;
        if((onEventListener = SdkHelper.eventListener) != null){
            onEventListener.onEvent(bundle, eventName);
        }
        if (eventName.equals("adRevenue") && bundle.getDouble("revenue") != 0) {
            if((onEventListener = SdkHelper.eventListener) != null){
                onEventListener.onEvent(bundle, "ad_impression");
            }
        }
    }
}
