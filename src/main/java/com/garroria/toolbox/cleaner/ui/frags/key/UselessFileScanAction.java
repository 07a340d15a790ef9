package com.garroria.toolbox.cleaner.ui.frags.key;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin no-argument callback that asks the held fragment's view model for the permission that
 * lets the scan include cache apps, and returns Unit.
 */
public final class UselessFileScanAction implements Function0<Unit> {
    public final UselessFileFragment fragment;

    public UselessFileScanAction(UselessFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // getViewModel is read on each invoke, not at construction, so the scan goes to whatever
        // view model the fragment holds at call time.
        this.fragment.getViewModel().requestPermission();
        return Unit.INSTANCE;
    }
}
