package com.garroria.toolbox.cleaner.ui.frags.key;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument callback that starts a scan on the held fragment's view model and returns
 * Unit.
 */
public final class UselessFileScanAction implements Function0 {
    public final UselessFileFragment fragment;

    public UselessFileScanAction(UselessFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // getViewModel is read on each invoke, not at construction, so the scan goes to whatever
        // view model the fragment holds at call time.
        this.fragment.getViewModel().startScan();
        return Unit.INSTANCE;
    }
}
