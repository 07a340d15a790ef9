/*
 * Touch listener with no target of its own. Opcodes 0 to 2 pass the view and event straight to a
 * static handler and return its result, while every other opcode requests focus for the view.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.facebook.internal.WebDialog;
import com.inmobi.media.N6;
import com.inmobi.media.wa;

public final class StatelessViewTouchListener implements View.OnTouchListener {
    public final int opcode;

    public StatelessViewTouchListener(int op) {
        this.opcode = op;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (opcode) {
            case 0:
                return N6.a(view, motionEvent);
            case 1:
                return wa.a(view, motionEvent);
            case 2:
                return com.applovin.impl.adview.b.c(view, motionEvent);
            default:
                // The field is read but its value is not used.
                int webDialogField = WebDialog.o;
                // The touch is never consumed on this path: returning false lets the view's own
                // touch handling go on, and focus is requested only when the view does not already
                // have it.
                if (!view.hasFocus()) {
                    view.requestFocus();
                    return false;
                }
                return false;
        }
    }
}
