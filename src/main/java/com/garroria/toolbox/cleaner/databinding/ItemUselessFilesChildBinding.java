/*
 * Holds the four views of one child row in the useless-file list and the ConstraintLayout that
 * contains them; getRoot hands that root to whatever places the row.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUselessFilesChildBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView infoText;

  public final TextView title;

  public final TextView sizeText;

  /**
   * Parameter order differs from field order: the root comes last, after the four child views.
   */
  public ItemUselessFilesChildBinding(ImageView icon,
      TextView infoText,
      TextView title,
      TextView sizeText,
      ConstraintLayout rootView) {
    this.icon = icon;
    this.infoText = infoText;
    this.title = title;
    this.sizeText = sizeText;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
