/*
 * Runnable that calls one of three static D5 methods with the stored target and key string: opcode
 * 0 selects a, 1 selects c, and any other value selects b.
 */
package app.dispatch;

import com.inmobi.media.D5;

public final class D5StringTask implements Runnable {
    public final int opcode;
    public final D5 target;
    public final String key;

    public D5StringTask(D5 t, String key, int op) {
        this.opcode = op;
        this.target = t;
        this.key = key;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                D5.a(target, key);
                return;
            case 1:
                D5.c(target, key);
                return;
            default:
                D5.b(target, key);
                return;
        }
    }
}
