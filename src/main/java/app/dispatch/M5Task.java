/*
 * Runnable that calls a single static M5 method with the stored target: opcode 0 runs c, 1 runs a,
 * and any other value runs b.
 */
package app.dispatch;

import com.inmobi.media.M5;

public final class M5Task implements Runnable {
    public final int opcode;
    public final M5 target;

    public M5Task(M5 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                M5.c(target);
                return;
            case 1:
                M5.a(target);
                return;
            default:
                M5.b(target);
                return;
        }
    }
}
