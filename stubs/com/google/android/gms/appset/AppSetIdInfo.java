// Stand-in for Google Play services appset (not served): called members only.
package com.google.android.gms.appset;

public class AppSetIdInfo {
}
