/*
 * Adapts two ad-library callback interfaces, the native listener and the full-screen show
 * callback, onto a single Kotlin Function1, so one lambda receives the boolean result from either
 * source.
 */
package com.garroria.toolbox.cleaner.ad;

import com.sv.base.BaseNative;
import com.sv.manager.AdFullscreenManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoolCallbackAdapter implements BaseNative.NativeListener, AdFullscreenManager.FullScreenManagerShowCallBack {
  /**
   * Receives the flag exactly as given; the Unit it returns is discarded.
   */
  public final Function1<Boolean, Unit> callback;

  public BoolCallbackAdapter(Function1<Boolean, Unit> callback) {
    this.callback = callback;
  }

  /**
   * Not marked as an override, but forwards the flag unchanged like onShowResult().
   */
  public void a(boolean success) {
    callback.invoke(success);
  }

  @Override
  public void onShowResult(boolean success) {
    callback.invoke(success);
  }
}
