/*
 * Forwards a MediaPlayer info callback, with its what and extra codes, to v8.b for opcode 0 or to
 * o0.a otherwise. It returns that handler's result as the listener's handled flag.
 */
package app.dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.o0;
import com.inmobi.media.v8;

public final class InfoRelay implements MediaPlayer.OnInfoListener {
    public final int opcode;
    public final Object target;

    public InfoRelay(Object t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        switch (opcode) {
            case 0:
                return v8.b((v8) target, mediaPlayer, what, extra);
            default:
                return o0.a((o0) target, mediaPlayer, what, extra);
        }
    }
}
