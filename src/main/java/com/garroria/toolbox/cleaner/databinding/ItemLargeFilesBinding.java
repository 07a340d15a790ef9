/*
 * Holds final references to the ConstraintLayout root and four views of a large-file item: a
 * ShapeableImageView, an ImageView and two TextViews. getRoot returns the root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemLargeFilesBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView iconImage;

  public final TextView titleText;

  public final ImageView videoIcon;

  public final TextView selectText;

  /**
   * Stores arguments unchecked in the order root, icon image, title, video icon, select text;
   * callers must supply non-null views in that order.
   */
  public ItemLargeFilesBinding(ConstraintLayout rootView,
      ShapeableImageView iconImage,
      TextView titleText,
      ImageView videoIcon,
      TextView selectText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.videoIcon = videoIcon;
    this.selectText = selectText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
