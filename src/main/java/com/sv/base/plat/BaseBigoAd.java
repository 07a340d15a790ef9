/*
 * Bigo adapters: bidding result notices (no Bigo adapter package is bundled).
 */
package com.sv.base.plat;

public interface BaseBigoAd {
    void notifyWin();

    void notifyLoss();
}
