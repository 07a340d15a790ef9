/*
 * Runnable that passes an E0 target and a ya payload to one of two static E0 methods: b for opcode
 * 0 and c for any other opcode.
 */
package app.dispatch;

import com.inmobi.media.E0;
import com.inmobi.media.ya;

public final class E0EventTask implements Runnable {
    public final int opcode;
    public final E0 target;
    public final ya payload;

    public E0EventTask(E0 t, ya payload, int op) {
        this.opcode = op;
        this.target = t;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                E0.b(target, payload);
                return;
            default:
                E0.c(target, payload);
                return;
        }
    }
}
