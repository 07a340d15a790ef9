/*
 * Starts one ad network's SDK; each adapter package holds an Init implementing it.
 */
package com.sv.base;

import android.content.Context;

public interface BaseSdkInit {
    void init(Context context, SdkInitListener listener);

    interface SdkInitListener {
        void onSdkInitFinished(boolean initialized);
    }
}
