/*
 * Forwards each broadcast straight to BaseReceiver.onReceive without looking up any component, so
 * nothing is injected here.
 */
package com.garroria.toolbox.cleaner.receiver;

import android.content.Context;
import android.content.Intent;

public abstract class Hilt_DeleteNotificationReceiver extends BaseReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    super.onReceive(context, intent);
  }
}
