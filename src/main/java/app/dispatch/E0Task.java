/*
 * Runnable over an E0 target whose opcode picks the static routine: 0 calls E0.d, 1 calls x0.b,
 * and any other value calls x0.a, each taking the target alone.
 */
package app.dispatch;

import com.inmobi.media.E0;
import com.inmobi.media.x0;

public final class E0Task implements Runnable {
    public final int opcode;
    public final E0 target;

    public E0Task(E0 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                E0.d(target);
                return;
            case 1:
                x0.b(target);
                return;
            default:
                x0.a(target);
                return;
        }
    }
}
