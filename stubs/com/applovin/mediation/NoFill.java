// Stand-in for AppLovin MAX (not served): every load answers through its failure callback (no fill).
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** The answer every stand-in load gives: no fill, posted to the main thread as a load answers later. */
public final class NoFill implements MaxError {
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    @Override
    public int getCode() {
        return 204;
    }

    @Override
    public String getMessage() {
        return "No Fill";
    }
}
