// Stand-in for Google Mobile Ads (not served): every load answers through its failure callback (no fill).
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
