// Stand-in for ExoPlayer (inside the ad SDKs; not rebuilt): only the members the app's merged callbacks call.
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.video.VideoSize;
import java.io.IOException;

public interface AnalyticsListener {
    final class EventTime {
    }

    final class Events {
        /**
         * Keeps neither argument, unlike ExoPlayer, whose Events stores the flags and event times
         * for its contains and get lookups.
         */
        public Events(FlagSet flags, android.util.SparseArray<EventTime> eventTimes) {
        }
    }

    void B(EventTime eventTime, VideoSize videoSize);

    void E(EventTime eventTime, Object output);

    void H(EventTime eventTime, MediaLoadData mediaLoadData);

    void d(EventTime eventTime, Exception error);

    void g(EventTime eventTime, MediaLoadData mediaLoadData, IOException error);

    void h(EventTime eventTime, Metadata metadata);

    void j(Player player, Events events);

    void q(EventTime eventTime, Tracks tracks);

    void r(EventTime eventTime, DecoderCounters counters);

    void u(EventTime eventTime, PlaybackException error);

    void w(EventTime eventTime, PlaybackParameters parameters);
}
