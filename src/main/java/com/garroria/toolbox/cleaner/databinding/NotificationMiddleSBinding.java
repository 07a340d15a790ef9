/*
 * Implements ViewBinding through a single getRoot() override and keeps no state.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class NotificationMiddleSBinding implements ViewBinding {
  @Override
  public final View getRoot() {
    return null;
  }
}
