/*
 * Runs one of two startup jobs chosen by taskType: 0 connects to the install referrer service and
 * hands the result to ReferrerListener, and any other value resolves the device id. The id job
 * copies any stored did into ParamsHelper.did. Only when none is stored does it request the
 * advertising ID, falling back to a random UUID when ad tracking is limited, the ID is a listed
 * placeholder, or the lookup throws. Because the advertising lookup blocks, the id job is meant to
 * run off the main thread.
 */
package com.sv.base_params.utils;

import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.blankj.utilcode.util.Utils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.sv.base_params.IProvider;

import java.util.UUID;

public final class StartupTask implements Runnable {
    public final int taskType;

    public StartupTask(int taskType) {
        this.taskType = taskType;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                Context c = IProvider.appContext;
                if (c == null) {
                    c = Utils.getApp();
                }
                final InstallReferrerClient client = new InstallReferrerClient.Builder(c).build();
                // The connection is asynchronous; the result arrives later in ReferrerListener.
                client.startConnection(new ReferrerListener(client));
                break;
            default:
                final String id = SpUtils.getString("pref_request_params_did", "");
                ParamsHelper.did = id;
                if (id.isEmpty()) {
                    try {
                        Context c2 = IProvider.appContext;
                        if (c2 == null) {
                            c2 = Utils.getApp();
                        }
                        AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(c2);
                        if (advertisingIdInfo.isLimitAdTrackingEnabled()) {
                            ParamsHelper.did = UUID.randomUUID().toString();
                        } else {
                            ParamsHelper.did = advertisingIdInfo.getId();
                        }
                        Log.d("base-params", "real did:" +  ParamsHelper.did);
                        // Reads the stored id again because BaseRequestParams may have saved one
                        // while the lookup was blocking; that stored id is kept, although
                        // ParamsHelper.did still holds the advertising value.
                        String id2 = SpUtils.getString("pref_request_params_did", "");
                        if (!id2.isEmpty()) {
                            Log.d("base-params", "init did:" + id2);
                        } else {
                            // A null ID and the listed placeholder forms are replaced with a
                            // random UUID before saving.
                            if (ParamsHelper.did == null || "00000000-0000-0000-0000-000000000000".equals(ParamsHelper.did) || "0000-0000".equals(ParamsHelper.did)) {
                                ParamsHelper.did = UUID.randomUUID().toString();
                            }
                            Log.d("base-params", "init did:" + ParamsHelper.did);
                            SpUtils.putString("pref_request_params_did", ParamsHelper.did);
                        }
                    } catch (Exception e) {
                        // The fallback UUID is saved without checking, so it replaces any did
                        // stored in the meantime.
                        e.printStackTrace();
                        ParamsHelper.did = UUID.randomUUID().toString();
                        SpUtils.putString("pref_request_params_did", ParamsHelper.did);
                    }
                }
                break;
        }
    }


}
