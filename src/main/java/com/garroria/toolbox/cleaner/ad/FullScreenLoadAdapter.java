/*
 * Turns the full-screen manager's load callback into a call on a Kotlin Function1, forwarding the
 * boolean load outcome unchanged.
 */
package com.garroria.toolbox.cleaner.ad;

import com.sv.manager.AdFullscreenManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullScreenLoadAdapter implements AdFullscreenManager.FullScreenManagerLoadCallBack {
  public final Function1<Boolean, Unit> callback;

  public FullScreenLoadAdapter(Function1<Boolean, Unit> callback) {
    this.callback = callback;
  }

  @Override
  public final void onLoaded(boolean success) {
    // No state is kept between calls, so every onLoaded call reaches the lambda.
    callback.invoke(success);
  }
}
