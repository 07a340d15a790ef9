/*
 * Runnable that calls a single static D5 method on the stored target: opcode 0 calls b, 1 calls c,
 * and anything else calls a.
 */
package app.dispatch;

import com.inmobi.media.D5;

public final class D5Task implements Runnable {
    public final int opcode;
    public final D5 target;

    public D5Task(D5 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                D5.b(target);
                return;
            case 1:
                D5.c(target);
                return;
            default:
                D5.a(target);
                return;
        }
    }
}
