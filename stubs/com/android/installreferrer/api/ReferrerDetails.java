// Stand-in for Play Install Referrer (not served): the referrer service is unavailable.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle a) {
        this.a = a;
    }
}
