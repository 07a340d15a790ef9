/*
 * Holds one ad with its revenue and bookkeeping fields, and reports that revenue scaled by the
 * bigo_cap value from the pref_default JSON config, which is read again on every call and defaults
 * to 1.
 */
package com.sv.manager.container;

import com.sv.base.BaseAd;
import com.sv.base.BaseFullScreen;
import com.sv.base.plat.BaseBigoAd;
import com.sv.base_params.utils.ConfigHelper;

import org.json.JSONObject;

import java.math.BigDecimal;

public class BaseAdContainer<T extends BaseAd> {
    public int type = 0;
    public T ad;
    public double bigoCap = 0D;
    public double revenue = 0D;
    public int state = 0;
    public int status = 0;
    public String auid = "";
    public double weight = 0D;
    public int priority = 0;
    public int platform = 0;
    public int adType = 0;
    public String unitId = "";

    public final double getAdjustedRevenue() {
        JSONObject config = ConfigHelper.getJsonConfig( "pref_default");
        double cap = config.optDouble("bigo_cap", 1D);

        // When bigo_cap is not 1, revenue of non-Bigo full-screen ads is multiplied by it.
        if (cap != 1) {
            if (!(this.ad instanceof BaseBigoAd) && this.ad instanceof BaseFullScreen) {
                // Both values go through their decimal strings, so the product is exact in
                // decimal: revenue 0.002 and cap 0.8 give 0.0016 rather than a binary rounding
                // artifact.
                return new BigDecimal(Double.toString(this.revenue)).multiply(new BigDecimal(Double.toString(cap))).doubleValue();
            }
        }
        return this.revenue;
    }
}
