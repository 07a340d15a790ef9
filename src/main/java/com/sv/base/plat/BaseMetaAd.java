/*
 * Meta adapters: told when their ad reports no revenue (no Meta adapter package is bundled).
 */
package com.sv.base.plat;

public interface BaseMetaAd {
    void onZeroRevenue();
}
