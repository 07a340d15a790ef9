package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose FrameLayout root wraps a separate FrameLayout that receives the ad view.
 */
public final class FragmentNativeAdBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final FrameLayout adContainer;

  public FragmentNativeAdBinding(FrameLayout rootView, FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
