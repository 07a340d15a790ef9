// Stand-in for Google Play services tasks (not served): called members only.
package com.google.android.gms.tasks;

public class CancellationTokenSource {
    public void cancel() {
    }
}
