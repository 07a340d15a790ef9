/*
 * Holds final references to a ConstraintLayout root and six views of a daily-task item layout, and
 * getRoot returns that root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemDailyTasksBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView actionText;

  public final TextView descriptionText;

  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * A second ConstraintLayout kept apart from rootView; the constructor does not check that the
   * two are different views.
   */
  public final ConstraintLayout itemLayout;

  public final ImageView selectImage;

  /**
   * Parameter types repeat (three TextViews, two ImageViews, two ConstraintLayouts), so a swapped
   * argument compiles silently; callers must follow this order exactly.
   */
  public ItemDailyTasksBinding(ConstraintLayout rootView,
      TextView actionText,
      TextView descriptionText,
      ImageView iconImage,
      TextView titleText,
      ConstraintLayout itemLayout,
      ImageView selectImage) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.descriptionText = descriptionText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.itemLayout = itemLayout;
    this.selectImage = selectImage;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
