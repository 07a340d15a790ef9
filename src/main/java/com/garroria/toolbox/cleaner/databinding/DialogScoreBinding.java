package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.garroria.toolbox.cleaner.view.ScoreBar;

/**
 * Binding for a LinearLayout root that holds a ScoreBar; both references are fixed at
 * construction.
 */
public final class DialogScoreBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ScoreBar scoreBar;

  public DialogScoreBinding(LinearLayout rootView, ScoreBar scoreBar) {
    this.rootView = rootView;
    this.scoreBar = scoreBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
