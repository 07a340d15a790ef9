/*
 * Holds final references to a ConstraintLayout root and the TextView, ShapeableImageView and
 * TextViews inside it, and getRoot returns that root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAppsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView detailText;

  public final ShapeableImageView iconImage;

  public final TextView titleText;

  public final TextView selectText;

  /**
   * Stores arguments without checks, in the order root, detail, icon, title, select; three
   * parameters are TextViews, so swapped arguments still compile and bind the wrong fields.
   */
  public ItemAppsBinding(ConstraintLayout rootView,
      TextView detailText,
      ShapeableImageView iconImage,
      TextView titleText,
      TextView selectText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.selectText = selectText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
