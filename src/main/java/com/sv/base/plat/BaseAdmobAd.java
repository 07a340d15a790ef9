/*
 * AdMob adapters: click/show limit and revenue read back from the loaded ad.
 */
package com.sv.base.plat;

public interface BaseAdmobAd {
    boolean isLimit();

    double getLastRevenue();

    double getCrackRevenue(int type);

    void setRevenue(double revenue);
}
