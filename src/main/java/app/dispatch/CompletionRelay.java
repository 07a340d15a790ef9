/*
 * Passes a MediaPlayer completion callback to one of two static handlers, picked by the opcode.
 * Opcode 0 expects a v8 target and any other value an o0 target; a mismatch throws
 * ClassCastException when playback completes.
 */
package app.dispatch;

import android.media.MediaPlayer;

import com.chartboost.sdk.impl.o0;
import com.inmobi.media.v8;

public final class CompletionRelay implements MediaPlayer.OnCompletionListener {
    public final int opcode;
    public final Object target;

    public CompletionRelay(Object t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (opcode) {
            case 0:
                v8.a((v8) target, mediaPlayer);
                return;
            default:
                o0.a((o0) target, mediaPlayer);
                return;
        }
    }
}
