/*
 * Runnable that passes the held WeakReference itself, not its referent, to N7.b for opcode 0 or to
 * N7.a otherwise, so the task does not keep the referent reachable.
 */
package app.dispatch;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class WeakRefTask implements Runnable {
    public final int opcode;
    public final WeakReference ref;

    public WeakRefTask(int op, WeakReference ref) {
        this.opcode = op;
        this.ref = ref;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                N7.b(ref);
                return;
            default:
                N7.a(ref);
                return;
        }
    }
}
