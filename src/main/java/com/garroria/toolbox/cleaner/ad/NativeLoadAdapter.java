/*
 * Forwards the native-ad load listener's boolean outcome to a Kotlin Function1, following the same
 * pattern used for full-screen load results.
 */
package com.garroria.toolbox.cleaner.ad;

import com.sv.base.BaseNative;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeLoadAdapter implements BaseNative.NativeLoadListener {
  public final Function1<Boolean, Unit> callback;

  public NativeLoadAdapter(Function1<Boolean, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public final void onLoaded(boolean success) {
    callback.invoke(success);
  }
}
