/*
 * Forwards each Boolean from an observed LiveData to the load method of the ad it was built with,
 * choosing the concrete class by kind. Kinds 0 to 3 are AdMob interstitial, native, open and
 * reward, 4 is RewardInter, and 5 to 7 are MAX interstitial, native and open.
 */
package com.sv.mediation.adapters.admob;

import androidx.lifecycle.Observer;

import com.sv.base.BaseAd;

public final class LoadResultObserver implements Observer {
    public final int kind;
    public final BaseAd ad;

    public LoadResultObserver(BaseAd ad, int kind) {
        this.kind = kind;
        this.ad = ad;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        BaseAd ad = this.ad;
        // Cast and unboxed in each branch, so the value must be a non-null Boolean.
        Boolean bol = (Boolean) o;
        // Once the SDK reports ready the observer is done, so the ad is not kept and reloaded on
        // later values.
        if (bol) {
            if (kind <= 4) Init.initialized.removeObserver(this);
            else com.sv.mediation.adapters.max.Init.initialized.removeObserver(this);
        }
        switch (kind) {
            case 0:
                ((Interstitial) ad).loadAd(bol.booleanValue());
                return;
            case 1:
                ((Native) ad).loadAd(bol.booleanValue());
                return;
            case 2:
                ((Open) ad).loadAd(bol.booleanValue());
                return;
            case 3:
                ((Reward) ad).loadAd(bol.booleanValue());
                return;
            case 4:
                // RewardInter receives the value as isForce, so true loads even when loading would
                // otherwise be deferred.
                RewardInter ad2 = (RewardInter) ad;
                ad2.requestLoad(bol.booleanValue());
                return;
            case 5:
                com.sv.mediation.adapters.max.Interstitial ad3 = (com.sv.mediation.adapters.max.Interstitial) ad;
                ad3.loadAd(bol.booleanValue());
                return;
            case 6:
                com.sv.mediation.adapters.max.Native ad4 = (com.sv.mediation.adapters.max.Native) ad;
                ad4.loadAd(bol.booleanValue());
                return;
            case 7:
                com.sv.mediation.adapters.max.Open ad5 = (com.sv.mediation.adapters.max.Open) ad;
                ad5.loadAd(bol.booleanValue());
                return;
            // Any kind outside 0 to 7 is treated as a MAX Reward and uses its doLoad method; an ad
            // of another type throws ClassCastException.
            default:
                com.sv.mediation.adapters.max.Reward ad6 = (com.sv.mediation.adapters.max.Reward) ad;
                ad6.doLoad(bol.booleanValue());
                return;
        }
    }
}
