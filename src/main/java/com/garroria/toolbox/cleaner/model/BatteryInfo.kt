/*
 * Holds one battery reading and derives flags and display texts from it, each computed on first
 * access.
 */
package com.garroria.toolbox.cleaner.model

import android.os.BatteryManager

data class BatteryInfo(
    val power: Double,
    val temperature: Double,
    val voltage: Double,
    val technology: String,
    val capacity: Double,
    val health: Int,
    val status: Int,
) {
    /**
     * Only the CHARGING status counts; FULL does not.
     */
    val isCharging by lazy { status == BatteryManager.BATTERY_STATUS_CHARGING }
    val isHealthy by lazy { health == BatteryManager.BATTERY_HEALTH_GOOD }
    /**
     * Power is a percent of capacity, so 4000 capacity at 50 power gives 2000.
     */
    val remainingCapacity by lazy { capacity * power / 100 }
    // Texts shown by the battery status screen: remaining mAh, status label and health label.
    val voltageText = lazy { remainingCapacity }
    val powerText = lazy { BatteryStatusSupplier(this, 1).invoke() as String }
    val temperatureText = lazy { BatteryStatusSupplier(this, 0).invoke() as String }
}
