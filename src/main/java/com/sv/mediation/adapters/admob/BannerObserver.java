/*
 * Relays each Boolean emitted by a LiveData to banner.loadAd together with the stored autoLoad
 * flag; every kind takes the same path.
 */
package com.sv.mediation.adapters.admob;

import androidx.lifecycle.Observer;

public final class BannerObserver implements Observer {
    public final Banner banner;
    public final Boolean autoLoad;
    public final int kind;

    public BannerObserver(Banner banner, Boolean autoLoad, int kind) {
        this.kind = kind;
        this.banner = banner;
        this.autoLoad = autoLoad;
    }

    /**
     * The value is cast and unboxed, so it must be a non-null Boolean.
     */
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        Banner banner = this.banner;
        switch (kind) {
            case 0:
                banner.loadAd(this.autoLoad, ((Boolean) value).booleanValue());
                return;
            default:
                banner.loadAd(this.autoLoad, ((Boolean) value).booleanValue());
                return;
        }
    }
}
