/*
 * Runnable that calls v8.a on its target for opcode 0 and v8.b for any other opcode, with no
 * further arguments.
 */
package app.dispatch;

import com.inmobi.media.v8;

public final class V8Task implements Runnable {
    public final int opcode;
    public final v8 target;

    public V8Task(v8 t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                v8.a(target);
                return;
            default:
                v8.b(target);
                return;
        }
    }
}
