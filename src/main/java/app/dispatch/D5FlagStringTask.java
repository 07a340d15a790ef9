/*
 * Runnable that replays one call on a D5 with a stored boolean and string. Opcode 0 calls D5.b and
 * every other opcode calls D5.a, both with the arguments in the order target, flag, value.
 */
package app.dispatch;

import com.inmobi.media.D5;

public final class D5FlagStringTask implements Runnable {
    public final int opcode;
    public final D5 target;
    public final boolean flag;
    public final String value;

    public D5FlagStringTask(D5 t, boolean b, String s, int op) {
        this.opcode = op;
        this.target = t;
        this.flag = b;
        this.value = s;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                boolean fo = this.flag;
                String val0 = this.value;
                D5.b(target, fo, val0);
                return;
            default:
                boolean f1 = this.flag;
                String val1 = this.value;
                D5.a(target, f1, val1);
                return;
        }
    }
}
