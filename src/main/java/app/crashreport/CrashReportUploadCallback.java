/*
 * Completion callback for a Graph API upload of a list of InstrumentData reports. When the
 * response's c is null and its d body has success true, it calls InstrumentUtility.a with each
 * report's a field. Kind 0 runs the same check under the crash shield for ANRHandler. It returns
 * at once when CrashShieldHandler.b(ANRHandler.class) is true, and passes any other Throwable to
 * CrashShieldHandler.a. Other kinds run the check bare and catch only JSONException.
 */
package app.crashreport;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class CrashReportUploadCallback implements GraphRequest.Callback {

    // 0: guarded by the crash shield for ANRHandler, otherwise unguarded.
    public final int kind;
    /**
     * Every element must be an InstrumentData, since each is cast during iteration.
     */
    public final List reports;

    public CrashReportUploadCallback(List list, int kind) {
        this.kind = kind;
        this.reports = list;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        List crashReportData = reports;
        switch (kind) {
            case 0:
                AtomicBoolean atomicBoolean = ANRHandler.a;
                // The shield check comes before any work, so no report is touched while it returns
                // true.
                if (CrashShieldHandler.b(ANRHandler.class)) {
                    return;
                }
                try {
                    GraphResponse response = graphResponse;
                    if (response.c == null) {
                        JSONObject jsonObject = response.d;
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            Iterator it = crashReportData.iterator();
                            while (it.hasNext()) {
                                InstrumentUtility.a(((InstrumentData) it.next()).a);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                } catch (Throwable throwable) {
                    CrashShieldHandler.a(ANRHandler.class, throwable);
                    return;
                }
            default:
                // No crash shield on this path: a RuntimeException, such as a non-InstrumentData
                // element, propagates to the caller.
                try {
                    GraphResponse response2 = graphResponse;
                    if (response2.c == null) {
                        JSONObject jsonObject = response2.d;
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            Iterator it2 = crashReportData.iterator();
                            while (it2.hasNext()) {
                                InstrumentUtility.a(((InstrumentData) it2.next()).a);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
        }
    }
}
