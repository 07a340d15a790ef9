/*
 * Binds a star item. bind() looks up the star ImageView under the given root, throws a
 * NullPointerException naming the ID if the view is absent, and otherwise wraps both views.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;

public final class ItemStartsBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView starImage;

  public ItemStartsBinding(ConstraintLayout rootView, ImageView starImage) {
    this.rootView = rootView;
    this.starImage = starImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ItemStartsBinding bind(View rootView) {
    int id;
    id = R.id.star_image;
    // findChildViewById searches the descendants of rootView for the id and returns null when none
    // has it.
    ImageView starImage = ViewBindings.findChildViewById(rootView, id);
    if (starImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must itself be a ConstraintLayout for this cast to succeed.
    return new ItemStartsBinding((ConstraintLayout) rootView, starImage);
  }
}
