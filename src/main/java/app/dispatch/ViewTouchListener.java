/*
 * Touch listener that passes the view and event, together with its x3 target, to one of four
 * static x3 handlers and returns that handler's result as the consumed flag. Opcodes 0, 1 and 2
 * select a, c and b; any other value selects d.
 */
package app.dispatch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.x3;

public final class ViewTouchListener implements View.OnTouchListener {
    public final int opcode;
    public final x3 target;

    public ViewTouchListener(x3 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (opcode) {
            case 0:
                return x3.a(target, view, motionEvent);
            case 1:
                return x3.c(target, view, motionEvent);
            case 2:
                return x3.b(target, view, motionEvent);
            default:
                return x3.d(target, view, motionEvent);
        }
    }
}
