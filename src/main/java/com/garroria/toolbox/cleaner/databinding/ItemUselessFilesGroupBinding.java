/*
 * Holds the views of one group row in the useless-file list (icon, title, size text and a TextView
 * used as the expand button), all inside a ConstraintLayout root that getRoot returns.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemUselessFilesGroupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView icon;

  public final TextView expandButton;

  public final TextView title;

  public final TextView sizeText;

  /**
   * As with the child row, the root is the last argument, after the four child views.
   */
  public ItemUselessFilesGroupBinding(ImageView icon,
      TextView expandButton,
      TextView title,
      TextView sizeText,
      ConstraintLayout rootView) {
    this.icon = icon;
    this.expandButton = expandButton;
    this.title = title;
    this.sizeText = sizeText;
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
