/*
 * Static wrappers over window insets APIs: they set or read insets by type, build insets animation
 * objects and bounds, and also read the SDK extension version and recent process exit reasons.
 */
package app.window;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import java.util.List;

public abstract class WindowInsetsHelper {

    public static void setInsets(final WindowInsets.Builder builder, final int typeMask, final Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static Insets getDisplayCutoutInsets(final WindowInsets windowInsets) {
        // Reads the display cutout insets; getSystemGesturesInsets does the same for system
        // gesture areas, and both return Insets.NONE when that type has none.
        return windowInsets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static void noOp() {
    }

    public static Insets getSystemGesturesInsets(final WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemGestures());
    }

    public static WindowInsetsAnimation.Bounds createWindowInsetsAnimationBounds(final Insets lowerBound,
                                                                                 final Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createWindowInsetsAnimation(final int typeMask, final Interpolator interpolator,
                                                                    long durationMillis) {
        // typeMask is the set of inset types being animated, and durationMillis is the animation's
        // expected length.
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static int getSdkExtensionVersion() {
        // Returns the extension level for the R platform, which is not the device's API level.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static List getHistoricalProcessExitReasons(final ActivityManager activityManager, String packageName) {
        // A pid of 0 matches every process of the package, and at most 10 exit records are
        // returned.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 10);
    }
}
