/*
 * Runnable over a y1 target whose opcode picks one of five static y1 methods: 0 calls d, 1 calls
 * g, 2 calls e, 3 calls f, and any other value, not just 4, calls c.
 */
package app.dispatch;

import com.inmobi.media.y1;

public final class Y1Task implements Runnable {
    public final int opcode;
    public final y1 target;

    public Y1Task(y1 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                y1.d(target);
                return;
            case 1:
                y1.g(target);
                return;
            case 2:
                y1.e(target);
                return;
            case 3:
                y1.f(target);
                return;
            default:
                y1.c(target);
                return;
        }
    }
}
