/*
 * Two static setters forward a media URI to a MediaDescription builder and a text direction
 * heuristic to a StaticLayout builder, changing each builder in place.
 */
package app.media;

import android.media.MediaDescription;
import android.net.Uri;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

public abstract class MediaTextHelper {

    public static void applyMediaUri(final MediaDescription.Builder builder, final Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void applyTextDirection(final StaticLayout.Builder builder, final TextDirectionHeuristic dir) {
        builder.setTextDirection(dir);
    }
}
