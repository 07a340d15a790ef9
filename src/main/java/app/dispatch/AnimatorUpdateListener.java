/*
 * Routes each frame of a ValueAnimator to one of two static N0 handlers, picked by the opcode
 * fixed at construction. It passes along the stored target and view, so one listener class serves
 * both callbacks.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7;

public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int opcode;
    public final s7 target;
    public final View view;

    public AnimatorUpdateListener(s7 t, View v, int op) {
        this.opcode = op;
        this.target = t;
        this.view = v;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator va) {
        switch (opcode) {
            case 0:
                N0.a(target, view, va);
                return;
            // Any opcode other than 0 ends up here, not only 1.
            default:
                N0.b(target, view, va);
                return;
        }
    }
}
