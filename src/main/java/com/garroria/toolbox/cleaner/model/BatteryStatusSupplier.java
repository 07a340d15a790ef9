/*
 * Lazily computes one battery value from a BatteryInfo, with kind choosing which. Kind 0 maps the
 * health code to a health constant, kind 1 maps the status code to a status constant, and any
 * other kind returns power scaled by capacity as a Double.
 */
package com.garroria.toolbox.cleaner.model;

import com.garroria.toolbox.cleaner.constant.XorConstants;

import kotlin.jvm.functions.Function0;

public final class BatteryStatusSupplier implements Function0 {
    /**
     * Selects the branch taken by invoke: 0 for health, 1 for status, and any other value for the
     * scaled capacity.
     */
    public final int kind;
    public final BatteryInfo batteryInfo;

    public BatteryStatusSupplier(BatteryInfo info, int i) {
        kind = i;
        batteryInfo = info;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Codes 2 to 7 each select one constant; any other code, such as 1 or a negative
            // value, falls through to healthUnknown.
            case 0:
                switch (this.batteryInfo.getHealth()) {
                    case 2:
                        return XorConstants.healthGood;
                    case 3:
                        return XorConstants.healthOverheat;
                    case 4:
                        return XorConstants.healthDead;
                    case 5:
                        return XorConstants.healthOverVoltage;
                    case 6:
                        return XorConstants.healthFailure;
                    case 7:
                        return XorConstants.healthCold;
                    default:
                        return XorConstants.healthUnknown;
                }
            case 1:
                int i = this.batteryInfo.getStatus();
                // Nested ternary: 2 gives statusCharging, 3 statusDischarging, 4
                // statusNotCharging, 5 statusFull, and anything else statusUnknown.
                return i != 2 ? i != 3 ? i != 4 ? i != 5 ? XorConstants.statusUnknown : XorConstants.statusFull : XorConstants.statusNotCharging : XorConstants.statusDischarging : XorConstants.statusCharging;
            default:
                BatteryInfo batteryInfo = this.batteryInfo;
                // Treats power as a percentage of capacity: power 80 with capacity 4000 gives 80 *
                // 4000 / 100.0 = 3200.0.
                return Double.valueOf(batteryInfo.getPower() * batteryInfo.getCapacity() / 100.0);
        }
    }
}
