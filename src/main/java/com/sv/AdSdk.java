/*
 * Process-wide state of the ad SDK: the once-per-process start flag, and the account state that
 * picks the "_b" config values over the "_a" ones (k_status, stored from the config answer).
 */
package com.sv;

import com.sv.utils.SpUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdk {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static boolean isEnabled() {
        return SpUtils.getPrefs().getBoolean("k_status", false);
    }
}
