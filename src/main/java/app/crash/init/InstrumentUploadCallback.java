/*
 * Completion callback for a Graph API upload of instrumentation data. When the response's c is
 * null and its d JSON body has success true, it calls InstrumentUtility.a with the a field of each
 * uploaded item. Kind 0 carries one InstrumentData, and any other kind carries a list of
 * ErrorReportData. Any other response leaves everything untouched.
 */
package app.crash.init;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.errorreport.ErrorReportData;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentUploadCallback implements GraphRequest.Callback {

    // 0: payload is a single InstrumentData, otherwise a list of ErrorReportData.
    public final int kind;
    public final Object payload;

    public InstrumentUploadCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        switch (kind) {
            case 0:
                InstrumentData instrumentData = (InstrumentData) payload;
                try {
                    // getBoolean throws JSONException when success is missing or not a boolean;
                    // that exception is caught and ends the call quietly.
                    if (graphResponse.c == null) {
                        JSONObject jsonObject = graphResponse.d;
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            InstrumentUtility.a(instrumentData.a);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            default:
                ArrayList validReports = (ArrayList) payload;
                try {
                    if (graphResponse.c == null) {
                        JSONObject jsonObject = graphResponse.d;
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            // Each report in the list gets the same call, so an empty list does
                            // nothing even on success.
                            Iterator it = validReports.iterator();
                            while (it.hasNext()) {
                                InstrumentUtility.a(((ErrorReportData) it.next()).a);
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
