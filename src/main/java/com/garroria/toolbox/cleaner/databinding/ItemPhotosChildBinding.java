/*
 * Holds final references to a ConstraintLayout root, a ShapeableImageView, an ImageView and a
 * TextView for a photo child item, and getRoot returns the root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPhotosChildBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView photoImage;

  public final ImageView selectIcon;

  public final TextView sizeText;

  /**
   * Takes rootView first and stores every argument unchecked, so callers are responsible for
   * passing non-null views.
   */
  public ItemPhotosChildBinding(ConstraintLayout rootView,
      ShapeableImageView photoImage,
      ImageView selectIcon,
      TextView sizeText) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.selectIcon = selectIcon;
    this.sizeText = sizeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
