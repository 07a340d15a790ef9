/*
 * Runnable that calls one static w5 method on the stored target: opcode 0 calls b, 1 calls c, 2
 * calls d, and any other value calls e.
 */
package app.dispatch;

import com.inmobi.media.w5;

public final class W5Task implements Runnable {
    public final int opcode;
    public final w5 target;

    public W5Task(w5 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                w5.b(target);
                return;
            case 1:
                w5.c(target);
                return;
            case 2:
                w5.d(target);
                return;
            default:
                w5.e(target);
                return;
        }
    }
}
