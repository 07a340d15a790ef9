/*
 * Holds final references to a ConstraintLayout root and two TextViews of a photo group item, and
 * getRoot returns the root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPhotosGroupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView infoText;

  public final TextView selectView;

  /**
   * Both TextView parameters share a type, so passing infoText and selectView in the wrong order
   * compiles but binds the wrong fields.
   */
  public ItemPhotosGroupBinding(ConstraintLayout rootView, TextView infoText, TextView selectView) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.selectView = selectView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
