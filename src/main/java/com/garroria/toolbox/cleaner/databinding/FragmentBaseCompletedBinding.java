/*
 * Holds a root ConstraintLayout with an ImageView, a TextView, a RecyclerView and a FrameLayout.
 * The class has no inflate or bind; its constructor stores the views as given, unchecked, and
 * getRoot returns the root it received. Here ivBack is an ImageView, while the ivBack fields of
 * the other bindings in this package are TextViews.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentBaseCompletedBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivBack;

  public final TextView tvSummary;

  public final RecyclerView rvFunctions;

  public final FrameLayout flAdContainer;

  public FragmentBaseCompletedBinding(ConstraintLayout rootView,
      ImageView ivBack,
      TextView tvSummary,
      RecyclerView rvFunctions,
      FrameLayout flAdContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvSummary = tvSummary;
    this.rvFunctions = rvFunctions;
    this.flAdContainer = flAdContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
