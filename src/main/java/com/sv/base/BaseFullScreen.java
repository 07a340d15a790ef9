/*
 * Full-screen ad adapter (interstitial, open, reward, rewarded interstitial).
 */
package com.sv.base;

import android.app.Activity;

public interface BaseFullScreen extends BaseAd {
    void load(FullScreenLoadCallBack callBack);

    /**
     * isSub is boxed and may be null; Config.isAdEnabled, which takes the same placement and isSub
     * pair, reads null as false.
     */
    void show(Activity activity, String placement, Boolean isSub, FullScreenShowCallBack callBack);

    interface FullScreenLoadCallBack {
        void onLoadResult(boolean loaded);

        /**
         * The default is empty, so loaders that need only the yes/no result implement onLoadResult
         * alone.
         */
        default void onAdLoaded(String unitId, String format, String platform, Object ad) {
        }
    }

    interface FullScreenShowCallBack {
        void onShowResult(boolean shown);
    }

    interface OnShowDialogCallBack {
        void showFullScreenAd();
    }
}
