/*
 * Static wrappers that set a window's display cutout mode to ALWAYS or SHORT_EDGES on the given
 * LayoutParams, and create a PrecomputedText parameter builder for a TextPaint.
 */
package app.display;

import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.WindowManager;

public abstract class DisplayCutoutHelper {

    /**
     * The params are changed in place, and the new mode takes effect only once they are applied to
     * a window.
     */
    public static void setCutoutModeAlways(final WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }

    public static PrecomputedText.Params.Builder createPrecomputedTextParamsBuilder(final TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static void setCutoutModeShortEdges(final WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }
}
