/*
 * Holds a root ConstraintLayout, a LottieAnimationView, two TextViews and a LinearLayout. With no
 * inflate or bind in this class, instances come only from the constructor, which stores the given
 * views without checking them, so a null passed in stays null in the field.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentBaseCleanBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LottieAnimationView animationView;

  public final TextView titleText;

  public final LinearLayout layout;

  public final TextView sizeText;

  public FragmentBaseCleanBinding(ConstraintLayout rootView,
      LottieAnimationView animationView,
      TextView titleText,
      LinearLayout layout,
      TextView sizeText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.layout = layout;
    this.sizeText = sizeText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
