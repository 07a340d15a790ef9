/*
 * Holds typed references to the root LinearLayout of R.layout.activity_main and eleven views
 * inside it, so callers reach each view through a final field instead of repeated lookups. inflate
 * builds the tree with no parent and passes it to bind. bind resolves each ID under the root in a
 * fixed order, then either hands every reference to the constructor or throws for the first ID it
 * cannot find. getRoot returns that same root view.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garroria.toolbox.cleaner.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * bind also searches under this root, and every field is final, so one instance stays tied to
   * the single view tree it was built from.
   */
  public final LinearLayout rootView;

  public final TextView ivSettings;

  public final LinearLayout layoutClean;

  public final CircularProgressIndicator progressClean;

  public final LottieAnimationView lottieClean;

  public final TextView tvCleanPercent;

  public final TextView tvStorage;

  public final TextView tvMemory;

  public final TextView tvTasksCount;

  public final LinearProgressIndicator progressTasks;

  public final RecyclerView rvTasks;

  public final FrameLayout flNativeAd;

  public ActivityMainBinding(LinearLayout rootView,
      TextView ivSettings,
      LinearLayout layoutClean,
      CircularProgressIndicator progressClean,
      LottieAnimationView lottieClean,
      TextView tvCleanPercent,
      TextView tvStorage,
      TextView tvMemory,
      TextView tvTasksCount,
      LinearProgressIndicator progressTasks,
      RecyclerView rvTasks,
      FrameLayout flNativeAd) {
    this.rootView = rootView;
    this.ivSettings = ivSettings;
    this.layoutClean = layoutClean;
    this.progressClean = progressClean;
    this.lottieClean = lottieClean;
    this.tvCleanPercent = tvCleanPercent;
    this.tvStorage = tvStorage;
    this.tvMemory = tvMemory;
    this.tvTasksCount = tvTasksCount;
    this.progressTasks = progressTasks;
    this.rvTasks = rvTasks;
    this.flNativeAd = flNativeAd;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attachToRoot false, the inflater returns the layout root itself,
   * detached. Its layout attributes are not turned into LayoutParams, so whatever container later
   * adds it must supply them.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivityMainBinding bind(View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and the code below can name it.
    int id;
    missingId: {
      // Each step sets id before searching, and that keeps id on the failing lookup. If this
      // lookup and the next four succeed but R.id.tv_storage is not found, the break leaves id at
      // R.id.tv_storage and only that name is reported. Reordering the lookups changes which view
      // is named when several are absent.
      id = R.id.iv_settings;
      // A view found under this ID but of another class fails the implicit cast of the generic
      // result with ClassCastException, not with the missing-view exception.
      TextView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_clean;
      LinearLayout layoutClean = ViewBindings.findChildViewById(rootView, id);
      if (layoutClean == null) {
        break missingId;
      }

      id = R.id.progress_clean;
      CircularProgressIndicator progressClean = ViewBindings.findChildViewById(rootView, id);
      if (progressClean == null) {
        break missingId;
      }

      id = R.id.lottie_clean;
      LottieAnimationView lottieClean = ViewBindings.findChildViewById(rootView, id);
      if (lottieClean == null) {
        break missingId;
      }

      id = R.id.tv_clean_percent;
      TextView tvCleanPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanPercent == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_memory;
      TextView tvMemory = ViewBindings.findChildViewById(rootView, id);
      if (tvMemory == null) {
        break missingId;
      }

      id = R.id.tv_tasks_count;
      TextView tvTasksCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTasksCount == null) {
        break missingId;
      }

      id = R.id.progress_tasks;
      LinearProgressIndicator progressTasks = ViewBindings.findChildViewById(rootView, id);
      if (progressTasks == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      // This is reached only when all eleven lookups returned non-null. The cast assumes the
      // layout's root is a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView,
          ivSettings,
          layoutClean,
          progressClean,
          lottieClean,
          tvCleanPercent,
          tvStorage,
          tvMemory,
          tvTasksCount,
          progressTasks,
          rvTasks,
          flNativeAd);
    }
    // getResourceName gives the package:type/entry form, so in the example above the message ends
    // in id/tv_storage, pointing straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
