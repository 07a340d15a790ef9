/*
 * Native ad adapter: loads into its own cache and shows into a container.
 */
package com.sv.base;

import android.widget.FrameLayout;

import java.util.Map;

public interface BaseNative extends BaseAd {
    void load(NativeLoadListener listener);

    void show(Map<Integer, Integer> layoutIds, String placement, Boolean isSub, FrameLayout container, NativeListener listener);

    interface NativeLoadListener {
        void onLoaded(boolean loaded);
    }

    interface NativeListener {
        void onShowResult(boolean shown);
    }
}
