/*
 * Two static helpers: one sets a crypto pattern to zero encrypted and zero skipped blocks, and the
 * other compares a LocaleList with any object through LocaleList.equals.
 */
package app.window;

import android.media.MediaCodec;
import android.os.LocaleList;

public abstract class MediaCodecHelper {

    public static void clearPattern(final MediaCodec.CryptoInfo.Pattern pattern) {
        pattern.set(0, 0);
    }

    public static boolean localeListEquals(final Object object, final LocaleList localeList) {
        return localeList.equals(object);
    }
}
