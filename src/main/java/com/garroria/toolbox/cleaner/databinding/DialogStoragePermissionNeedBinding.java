package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout root with a confirm button; callers attach click handling to
 * confirmButton.
 */
public final class DialogStoragePermissionNeedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton confirmButton;

  public DialogStoragePermissionNeedBinding(LinearLayout rootView,
      AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
