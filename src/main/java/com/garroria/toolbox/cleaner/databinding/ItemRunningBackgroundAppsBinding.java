/*
 * Holds final references to a ConstraintLayout root, a ShapeableImageView, a TextView and an
 * AppCompatButton for a running-app item, and getRoot returns the root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRunningBackgroundAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView icon;

  public final TextView title;

  public final AppCompatButton stopButton;

  /**
   * Stores arguments as given with no checks, root first; callers must pass non-null views in this
   * order.
   */
  public ItemRunningBackgroundAppsBinding(ConstraintLayout rootView,
      ShapeableImageView icon,
      TextView title,
      AppCompatButton stopButton) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.stopButton = stopButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
