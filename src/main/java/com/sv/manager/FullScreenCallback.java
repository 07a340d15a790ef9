/*
 * Passes a fullscreen show result on to a BoolCallbackAdapter. Both switch branches forward the
 * boolean unchanged, so mode 0 and any other mode behave alike and the adapter sees exactly what
 * the fullscreen ad reported.
 */
package com.sv.manager;

import com.garroria.toolbox.cleaner.ad.BoolCallbackAdapter;
import com.sv.base.BaseFullScreen;

public final /* synthetic */ class FullScreenCallback implements BaseFullScreen.FullScreenShowCallBack {
    public final /* synthetic */ int mode;
    public final /* synthetic */ BoolCallbackAdapter callback;

    /**
     * The adapter comes first, then the mode.
     */
    public /* synthetic */ FullScreenCallback(BoolCallbackAdapter boolCallbackAdapter, int i) {
        this.mode = i;
        this.callback = boolCallbackAdapter;
    }

    @Override // com.sv.base.BaseFullScreen.FullScreenShowCallBack
    public final void onShowResult(boolean z) {
        switch (this.mode) {
            case 0:
                BoolCallbackAdapter boolCallbackAdapter = this.callback;
                int i = AdFullscreenManager.defaultIndex;
                boolCallbackAdapter.onShowResult(z);
                return;
            default:
                BoolCallbackAdapter boolCallbackAdapter2 = this.callback;
                int i2 = AdFullscreenManager.defaultIndex;
                boolCallbackAdapter2.onShowResult(z);
                return;
        }
    }
}
