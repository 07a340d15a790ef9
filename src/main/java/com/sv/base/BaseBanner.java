/*
 * Banner ad adapter: loads for a placement and is shown into a container.
 */
package com.sv.base;

import android.widget.FrameLayout;

public interface BaseBanner extends BaseAd {
    void load(String placement, Boolean isSub, BannerLoadListener listener);

    void show(FrameLayout container);

    void destroy();

    interface BannerLoadListener {
        void onLoadFinished();
    }

    interface BannerShowListener {
        void onFinished();
    }
}
