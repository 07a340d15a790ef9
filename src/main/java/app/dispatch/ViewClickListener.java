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
            // The target is a MaxNativeAd, though the handler is a MaxNativeAdView method.
            case 3:
                MaxNativeAdView.b((MaxNativeAd) target, view);
                return;
            // The clicked view is ignored; the callback is read fresh on each click.
            case 4:
                UselessFilesAdapter adapter = (UselessFilesAdapter) target;
                ((Function0) adapter.onFindMoreUselessFile.getValue(adapter, UselessFilesAdapter.delegatedProperties[0]))
                        .invoke();
                return;
            case 5:
                MaterialDatePicker picker = (MaterialDatePicker) target;
                picker.C.setEnabled(picker.d().x());
                picker.A.toggle();
                // Any p other than 1 becomes 1: 1 gives 0, 0 gives 1, 2 gives 1.
                picker.p = (picker.p == 1) ? 0 : 1;
                picker.h(picker.A);
                picker.g();
                return;
            default:
                o5.a((o5) target, view);
        }
    }
}
