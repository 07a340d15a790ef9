/*
 * Runnable that calls one static y5 method with the stored target: opcode 0 selects z, 1 selects
 * A, and any other value selects x.
 */
package app.dispatch;

import com.inmobi.media.y5;

public final class Y5Task implements Runnable {
    public final int opcode;
    public final y5 target;

    public Y5Task(y5 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                y5.z(target);
                return;
            case 1:
                y5.A(target);
                return;
            default:
                y5.x(target);
                return;
        }
    }
}
