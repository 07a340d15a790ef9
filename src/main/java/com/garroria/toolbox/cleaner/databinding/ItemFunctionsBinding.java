/*
 * Holds final references to an ImageView, three TextViews and the ConstraintLayout root of a
 * function item, and getRoot returns that root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemFunctionsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView iconImage;

  public final TextView actionText;

  public final TextView descriptionText;

  public final TextView titleText;

  /**
   * Unlike the other bindings in this package, this constructor takes rootView last; the three
   * TextView parameters can be swapped without a compile error.
   */
  public ItemFunctionsBinding(ImageView iconImage,
      TextView actionText,
      TextView descriptionText,
      TextView titleText,
      ConstraintLayout rootView) {
    this.iconImage = iconImage;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
