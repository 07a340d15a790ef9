/*
 * Static helpers over the android.media.metrics builders. Two of them create empty PlaybackMetrics
 * and PlaybackStateEvent builders. All the others set a single field on a PlaybackMetrics or
 * TrackChangeEvent builder passed in and return nothing, so callers make several calls on one
 * builder and then build it themselves. No helper here calls build.
 */
package com.garroria.toolbox.cleaner.model;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Has only static members, so it serves as a holder of helper methods and is not meant to be
 * instantiated.
 */
public abstract class MetricsEventBuilders {
    public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
        builder.setLanguageRegion(languageRegion);
    }

    /**
     * Dropped and played frame counts are separate fields and are passed through as given, so
     * callers set each one on its own.
     */
    public static void applyVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped) {
        builder.setVideoFramesDropped(videoFramesDropped);
    }

    public static void applyVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed) {
        builder.setVideoFramesPlayed(videoFramesPlayed);
    }

    /**
     * Expects one of the PlaybackMetrics STREAM_SOURCE_* constants.
     */
    public static void applyStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }

    /**
     * Each call returns a new, empty builder that the apply helpers then fill in.
     */
    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Expects one of the PlaybackMetrics DRM_TYPE_* constants, such as DRM_TYPE_NONE.
     */
    public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    /**
     * The value is in milliseconds and goes with the byte count that applyNetworkBytesRead sets.
     */
    public static void applyNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
    }

    /**
     * 0 is TrackChangeEvent.TRACK_STATE_OFF, which marks the track as no longer in use.
     */
    public static void applyTrackStateOff(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float videoFrameRate) {
        builder.setVideoFrameRate(videoFrameRate);
    }

    public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int audioSampleRate) {
        builder.setAudioSampleRate(audioSampleRate);
    }

    public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
        builder.setLanguage(language);
    }

    public static void applyAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount) {
        builder.setAudioUnderrunCount(audioUnderrunCount);
    }

    public static void applyNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead) {
        builder.setNetworkBytesRead(networkBytesRead);
    }

    /**
     * 1 is TrackChangeEvent.TRACK_STATE_ON, the counterpart of applyTrackStateOff.
     */
    public static void applyTrackStateOn(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    /**
     * Expects one of the TrackChangeEvent TRACK_CHANGE_REASON_* constants.
     */
    public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int trackChangeReason) {
        builder.setTrackChangeReason(trackChangeReason);
    }
}
