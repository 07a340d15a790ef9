// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface AudioRendererEventListener {
    void c(String decoderName);

    void l(Format format, DecoderReuseEvaluation evaluation);

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    final class EventDispatcher {
        public AudioRendererEventListener b;
    }
}
