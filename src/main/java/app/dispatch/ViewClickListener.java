/*
 * Click listener that holds one untyped target. The opcode selects whether a static handler, an
 * adapter callback or a method looked up by reflection receives the target and the clicked view.
 * Each opcode needs a target of its own type, and a mismatch shows up as ClassCastException on
 * click.
 */
package app.dispatch;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.chartboost.sdk.impl.o5;
import com.garroria.toolbox.cleaner.ui.adas.UselessFilesAdapter;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.inmobi.media.O6;
import com.inmobi.media.k2;
import com.inmobi.media.o8;

import kotlin.jvm.functions.Function0;

public final class ViewClickListener implements View.OnClickListener {
    public final int opcode;
    public final Object target;

    public ViewClickListener(Object t, int op) {
        this.opcode = op;
        this.target = t;
    }

    @Override
    public final void onClick(View view) {
        switch (opcode) {
            case 0:
                O6.a((O6) target, view);
                return;
            case 1:
                k2.a((k2) target, view);
                return;
            case 2:
                o8.a((o8) target, view);
                return;
            case 3:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            case 4:
                UselessFilesAdapter adapter = (UselessFilesAdapter) target;
                ((Function0) adapter.getOnFindMoreUselessFile())
                        .invoke();
                return;
            case 5:
                // The picker's own header toggle, private to the library, so it is reached by name.
                try {
                    // The lookup happens on every click and needs a declared method taking exactly
                    // one View, or NoSuchMethodException is raised.
                    java.lang.reflect.Method toggle = MaterialDatePicker.class.getDeclaredMethod("lambda$initHeaderToggle$0", View.class);
                    toggle.setAccessible(true);
                    toggle.invoke(target, view);
                } catch (ReflectiveOperationException e) {
                    // Any reflective failure is rethrown unchecked, including an exception thrown
                    // inside the invoked method, which arrives wrapped as
                    // InvocationTargetException.
                    throw new IllegalStateException(e);
                }
                return;
            default:
                o5.a((o5) target, view);
        }
    }
}
