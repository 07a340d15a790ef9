/*
 * Common contract of every ad adapter that the managers hold in a BaseAdContainer.
 */
package com.sv.base;

public interface BaseAd {
    boolean isReady();

    boolean isExpired();

    double getRevenue();

    String getAdSource();

    void setAuid(String auid);
}
