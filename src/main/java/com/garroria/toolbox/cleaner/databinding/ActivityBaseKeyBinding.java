package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds the root ConstraintLayout and the FrameLayout that hosts the screen content.
 */
public final class ActivityBaseKeyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public ActivityBaseKeyBinding(ConstraintLayout rootView, FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
