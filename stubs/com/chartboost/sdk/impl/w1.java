// Stand-in for a Chartboost SDK internal (not served) that com.sv.utils.CallbackDispatcher hands a success result to.
package com.chartboost.sdk.impl;

public final class w1 {
    public static void a(Object target, Object result) {
    }
}
