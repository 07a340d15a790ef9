/*
 * Carries a config request's callback through the request and a following ad network start.
 */
package com.sv.core;

public class RequestCallBackWrapper implements ThirdAdSdk.OnThirdSDKListener {
    public final SdkHelper.RequestCallBack callBack;

    public RequestCallBackWrapper(SdkHelper.RequestCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onInitFinished() {
        if (callBack != null) callBack.onFinished();
    }
}
