/*
 * Holds the root LinearLayout plus two TextViews and a LinearProgressIndicator. No inflate or bind
 * is present, so the constructor is the only way shown to build one, and the caller must supply
 * every view. getRoot returns the root passed in.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentAppStorageUsageBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView usedTv;

  public final TextView usageTv;

  public final LinearProgressIndicator ctUsedProgress;

  public FragmentAppStorageUsageBinding(LinearLayout rootView,
      TextView usedTv,
      TextView usageTv,
      LinearProgressIndicator ctUsedProgress) {
    this.rootView = rootView;
    this.usedTv = usedTv;
    this.usageTv = usageTv;
    this.ctUsedProgress = ctUsedProgress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
