package com.sv.mediation.adapters.max;

import androidx.lifecycle.Observer;

public final class BannerVisibilityObserver implements Observer {
    public final int kind;

    public final Banner banner;

    public final Boolean value;

    public BannerVisibilityObserver(Banner banner, Boolean bool, int kind) {
        this.kind = kind;
        this.banner = banner;
        this.value = bool;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (kind) {
            case 0:
                Banner banner = this.banner;
                banner.loadBanner(this.value, booleanValue);
                return;
            default:
                Banner banner2 = this.banner;
                banner2.loadBanner(this.value, booleanValue);
                return;
        }
    }
}
