/*
 * Binds R.layout.activity_splash: a root LinearLayout plus eight views, among them a
 * LoadingProgress view. inflate builds a detached tree, and bind resolves each ID under the root
 * in field order. bind either passes all nine references to the constructor or throws for the
 * first ID it cannot find. The fields are final, so one instance keeps referring to the same
 * views.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.garroria.toolbox.cleaner.view.LoadingProgress;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivitySplashBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout indicatorLayout;

  public final LinearProgressIndicator indicator;

  public final LinearLayout loadingLayout;

  public final LoadingProgress progressView;

  public final TextView progressText;

  public final LinearLayout ctAgreeLayout;

  public final ImageView ctAgreeMark;

  public final TextView tvAgree;

  public ActivitySplashBinding(LinearLayout rootView,
      LinearLayout indicatorLayout,
      LinearProgressIndicator indicator,
      LinearLayout loadingLayout,
      LoadingProgress progressView,
      TextView progressText,
      LinearLayout ctAgreeLayout,
      ImageView ctAgreeMark,
      TextView tvAgree) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
    this.indicator = indicator;
    this.loadingLayout = loadingLayout;
    this.progressView = progressView;
    this.progressText = progressText;
    this.ctAgreeLayout = ctAgreeLayout;
    this.ctAgreeMark = ctAgreeMark;
    this.tvAgree = tvAgree;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // No parent is offered, so the root comes back detached and without LayoutParams from its XML
    // attributes.
    return bind(inflater.inflate(R.layout.activity_splash, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivitySplashBinding bind(View rootView) {
    // Holds the current lookup's ID across the labeled block, so the code after it can report
    // which lookup failed.
    int id;
    missingId: {
      // Lookups run in field order. With indicator_layout, indicator and loading_layout present
      // but progress_view absent, id stays at R.id.progress_view, and only that name is reported
      // whatever is missing after it.
      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearProgressIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // A view under progress_view that is not a LoadingProgress fails the implicit cast with
      // ClassCastException instead of reaching the missing-view message.
      LoadingProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.ct_agree_layout;
      LinearLayout ctAgreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctAgreeLayout == null) {
        break missingId;
      }

      id = R.id.ct_agree_mark;
      ImageView ctAgreeMark = ViewBindings.findChildViewById(rootView, id);
      if (ctAgreeMark == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView,
          indicatorLayout,
          indicator,
          loadingLayout,
          progressView,
          progressText,
          ctAgreeLayout,
          ctAgreeMark,
          tvAgree);
    }
    // The resource name, in package:type/entry form, is appended so the missing entry can be
    // located in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
