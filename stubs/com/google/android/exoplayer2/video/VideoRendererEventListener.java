// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public interface VideoRendererEventListener {
    void e(Format format, DecoderReuseEvaluation evaluation);

    void onVideoSizeChanged(VideoSize videoSize);

    final class EventDispatcher {
        public VideoRendererEventListener b;
    }
}
