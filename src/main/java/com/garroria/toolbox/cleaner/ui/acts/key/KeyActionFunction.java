/*
 * Adapts one Function1 class to two callbacks chosen by type, keeping the receiver in target and
 * the payload in state; each branch returns Unit.INSTANCE.
 */
package com.garroria.toolbox.cleaner.ui.acts.key;

import android.os.Handler;

import com.garroria.toolbox.cleaner.state.KeyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback: type 0 forwards a key state to its activity, any other type cancels a delayed handler runnable.
public final class KeyActionFunction implements Function1 {
    public final int type;
    public final Object target;
    public final Object state;

    public KeyActionFunction(int type, Object target, Object state) {
        this.type = type;
        this.target = target;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.type) {
            // The argument is cast and dereferenced, so a null or non-Boolean argument throws. Its
            // value is otherwise ignored, and only state reaches onStateChanged.
            case 0:
                ((Boolean) argument).getClass();
                ((BaseKeyActivity) this.target).onStateChanged((KeyState) this.state);
                return Unit.INSTANCE;
            // Here target must be a Handler and state a Runnable, and removeCallbacks drops
            // pending posts of that Runnable.
            default:
                ((Handler) this.target).removeCallbacks((Runnable) this.state);
                return Unit.INSTANCE;
        }
    }
}
