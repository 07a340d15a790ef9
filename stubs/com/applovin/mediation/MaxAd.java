// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.mediation;

public interface MaxAd {
    String getNetworkName();

    String getNetworkPlacement();

    String getPlacement();

    double getRevenue();
}
