/*
 * Runnable that calls ya.b on its target for opcode 0 and ya.a for every other opcode; unlike most
 * tasks here, its constructor takes the opcode first.
 */
package app.dispatch;

import com.inmobi.media.ya;

public final class YaTask implements Runnable {
    public final int opcode;
    public final ya target;

    public YaTask(int op, ya t) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                ya.b(target);
                return;
            default:
                ya.a(target);
                return;
        }
    }
}
