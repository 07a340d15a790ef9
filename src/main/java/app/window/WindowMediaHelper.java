/*
 * Static wrappers for newer Android APIs: expedited jobs, ContentInfo builders for received
 * content, render effects on a RenderNode, rounded display corners, and an
 * ApplicationMediaCapabilities builder. That builder declares which HDR formats and video MIME
 * types the app can handle. Each add method adds one HDR type or the HEVC MIME type and returns
 * the builder, so the calls chain after createMediaCapabilitiesBuilder.
 */
package app.window;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.media.ApplicationMediaCapabilities;
import android.media.MediaFeature;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.Display;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class WindowMediaHelper {

    public static void setExpeditedJob(final JobInfo.Builder builder) {
        // The flag is always set to true, and this helper cannot clear it.
        builder.setExpedited(true);
    }

    public static void setContentFlags(final ContentInfo.Builder builder, final int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(final ContentInfo.Builder builder, final Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * source is one of ContentInfo's SOURCE_ constants, such as SOURCE_CLIPBOARD, and tells where
     * the clip came from.
     */
    public static ContentInfo.Builder createContentInfoBuilder(final ClipData clip, final int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setRenderEffect(final RenderNode renderNode, final RenderEffect effect) {
        renderNode.setRenderEffect(effect);
    }

    public static RoundedCorner getDisplayRoundedCorner(final int position, final Display display) {
        // Returns null when the display has no rounded corner at the given position.
        return display.getRoundedCorner(position);
    }

    public static void setContentLinkUri(final ContentInfo.Builder builder, final Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static ApplicationMediaCapabilities.Builder createMediaCapabilitiesBuilder() {
        // Start here and chain the add methods; calling build is left to the caller.
        return new ApplicationMediaCapabilities.Builder();
    }

    public static ApplicationMediaCapabilities.Builder addHdrPlusType(final ApplicationMediaCapabilities.Builder builder) {
        // Each add call appends one HDR type, so calling all four declares HDR10, HDR10+, HLG and
        // Dolby Vision.
        return builder.addSupportedHdrType(MediaFeature.HdrType.HDR10_PLUS);
    }

    public static ApplicationMediaCapabilities.Builder addHdr10Type(final ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType(MediaFeature.HdrType.HDR10);
    }

    public static ApplicationMediaCapabilities.Builder addHevcVideoMimeType(final ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedVideoMimeType(MediaFormat.MIMETYPE_VIDEO_HEVC);
    }

    public static ApplicationMediaCapabilities.Builder addDolbyVisionType(final ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType(MediaFeature.HdrType.DOLBY_VISION);
    }

    public static ApplicationMediaCapabilities.Builder addHlgType(final ApplicationMediaCapabilities.Builder builder) {
        return builder.addSupportedHdrType(MediaFeature.HdrType.HLG);
    }

    public static RoundedCorner getBottomRightCorner(WindowInsets insets) {
        // Returns null when the insets carry no rounded corner at the bottom right;
        // getBottomLeftCorner does the same for the bottom left.
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    public static RoundedCorner getBottomLeftCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }
}
