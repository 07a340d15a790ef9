/*
 * Forwards a MediaPlayer error callback to v8.a for opcode 0 or to o0.b otherwise. It returns that
 * handler's boolean unchanged, so the handler decides whether the error counts as handled.
 */
package app.dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.o0;
import com.inmobi.media.v8;

public final class ErrorRelay implements MediaPlayer.OnErrorListener {
    public final int opcode;
    public final Object target;

    public ErrorRelay(Object t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        switch (opcode) {
            case 0:
                return v8.a((v8) target, mediaPlayer, what, extra);
            default:
                return o0.b((o0) target, mediaPlayer, what, extra);
        }
    }
}
