// Stand-in for the Facebook SDK (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.facebook.internal.instrument.errorreport;

public final class ErrorReportData {
    public String a;
    public String b;
    public Long c;
}
