/*
 * Holds a photo pager item: the ConstraintLayout root and the ShapeableImageView inside it, both
 * passed in through the constructor and exposed as final fields.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemPagerPhotosBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * getRoot() returns rootView, not this image.
   */
  public final ShapeableImageView photoImage;

  public ItemPagerPhotosBinding(ConstraintLayout rootView, ShapeableImageView photoImage) {
    this.rootView = rootView;
    this.photoImage = photoImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
