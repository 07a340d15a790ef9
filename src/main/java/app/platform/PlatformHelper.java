/*
 * Static wrappers around single Android and Java platform calls: job constraints, receiver
 * registration, starting a foreground service, audio focus, color settings and a date-time
 * formatter. Each one forwards its arguments unchanged, except where a constant is fixed in the
 * body.
 */
package app.platform;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import java.time.format.DateTimeFormatter;

public abstract class PlatformHelper {

    public static void createThreadLocal(final java.util.function.Supplier<?> supplier) {
        ThreadLocal.withInitial(supplier);
    }

    public static void setColorMode(final Configuration config, final int colorMode) {
        config.colorMode = colorMode;
    }

    public static void setPreferredColorSpace(final BitmapFactory.Options opts, final ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }

    public static DateTimeFormatter createDateTimeFormatter() {
        // Z prints the numeric offset, such as +0000 or -0500, and the quoted T is a literal
        // separator.
        return DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    public static Intent registerExportedReceiver(final Context context, final BroadcastReceiver receiver, final IntentFilter filter) {
        // RECEIVER_EXPORTED lets other apps send matching broadcasts to this receiver; the return
        // value is the current sticky intent for the filter, or null.
        return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void requireBatteryNotLow(final JobInfo.Builder builder, final boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void requireStorageNotLow(final JobInfo.Builder builder, final boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void startForegroundService(final Context context, final Intent intent) {
        context.startForegroundService(intent);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // The builder starts with AUDIOFOCUS_GAIN_TRANSIENT as the requested focus type.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }
}
