/*
 * Runnable that passes a y5 target and an AdMetaInfo to y5.B for opcode 0 or to y5.y for any other
 * opcode, both taking the pair in that order.
 */
package app.dispatch;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.y5;

public final class Y5InfoTask implements Runnable {
    public final int opcode;
    public final y5 target;
    public final AdMetaInfo info;

    public Y5InfoTask(y5 t, AdMetaInfo meta, int op) {
        this.opcode = op;
        this.target = t;
        this.info = meta;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 0:
                y5.B(target, info);
                return;
            default:
                y5.y(target, info);
                return;
        }
    }
}
