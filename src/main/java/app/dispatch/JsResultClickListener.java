/*
 * Dialog button listener that sends a click to one of three static wa handlers with a JsResult,
 * or, for any other opcode, to NativeAdPresenter with the presenter as target. The one untyped
 * target field serves both cases, so its runtime type must match the chosen opcode.
 */
package app.dispatch;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.wa;
import com.vungle.ads.internal.presenter.NativeAdPresenter;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int opcode;
    public final Object target;

    public JsResultClickListener(Object t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (opcode) {
            case 0:
                wa.a((JsResult) target, dialogInterface, which);
                return;
            case 1:
                wa.b((JsResult) target, dialogInterface, which);
                return;
            case 2:
                wa.c((JsResult) target, dialogInterface, which);
                return;
            default:
                NativeAdPresenter.a((NativeAdPresenter) target, dialogInterface, which);
                return;
        }
    }
}
