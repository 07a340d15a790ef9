/*
 * Runnable that holds one untyped target and a boolean. When it runs, it casts the target to the
 * type its opcode expects and passes both to a static method; the default case instead calls a
 * listener's skip-silence callback. Each opcode must be paired with a target of the matching type,
 * or run() throws ClassCastException.
 */
package app.dispatch;

import android.content.Context;

import com.applovin.impl.q1;
import com.applovin.impl.rg;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.inmobi.media.M9;
import com.inmobi.media.N3;
import com.inmobi.media.g8;

public final class AudioFlagTask implements Runnable {
    public final int opcode;
    public final Object target;
    public final boolean flag;

    public AudioFlagTask(int op, Object t, boolean b) {
        this.opcode = op;
        this.target = t;
        this.flag = b;
    }

    @Override
    public final void run() {
        boolean fi = this.flag;
        Object t = this.target;
        switch (this.opcode) {
            case 0:
                M9.a((Context) t, fi);
                return;
            case 1:
                // The middle argument is always null on this path.
                N3.a((N3) t, null, fi);
                return;
            case 2:
                g8.C((g8) t, fi);
                return;
            case 3:
                q1.a_2.e((q1.a_2) t, fi);
                return;
            case 4:
                rg.k((rg) t, fi);
                return;
            // Every opcode outside 0 to 4 takes this path, so the target must then be an
            // EventDispatcher.
            default:
                AudioRendererEventListener.EventDispatcher ed = (AudioRendererEventListener.EventDispatcher) t;
                // Calling getClass() throws NullPointerException right away when the dispatcher is
                // null.
                ed.getClass();
                // The field is read but its value is not used.
                int utilField = Util.a;
                ed.b.onSkipSilenceEnabledChanged(fi);
                return;
        }
    }
}
