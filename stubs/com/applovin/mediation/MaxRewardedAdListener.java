// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
    void onUserRewarded(MaxAd ad, MaxReward reward);
}
