/*
 * Binds a thumbnail item layout. bind() requires a ShapeableImageView with the thumbnail id
 * beneath a ConstraintLayout root and returns both, while a missing view raises a
 * NullPointerException that carries its resource name.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemThumbnailsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView thumbnailImage;

  public ItemThumbnailsBinding(ConstraintLayout rootView, ShapeableImageView thumbnailImage) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemThumbnailsBinding bind(View rootView) {
    int id;
    // With a single required view there is no labeled block; the failure is handled inline.
    id = R.id.thumbnail_image;
    ShapeableImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
    if (thumbnailImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ItemThumbnailsBinding((ConstraintLayout) rootView, thumbnailImage);
  }
}
