/*
 * Binds R.layout.fragment_app_manager: a root LinearLayout and ten views inside it, including an
 * AdViewPager, a RecyclerView and a ProgressBar. inflate creates the tree against a parent,
 * optionally adds it, and passes it to bind. bind looks up each ID in field order and either
 * builds the binding or throws for the first absent one. All references are final, so a binding
 * stays tied to the tree it was built from.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.garroria.toolbox.cleaner.view.AdViewPager;

public final class FragmentAppManagerBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView vClose;

  public final TextView vSort;

  public final TextView vSortAsc;

  public final TextView vSortDesc;

  public final AdViewPager vpAd;

  public final ProgressBar ctLoading;

  public final TextView ctNotYetLayout;

  public final FrameLayout ctListLayout;

  public final RecyclerView rvApps;

  public final TextView cvUninstall;

  public FragmentAppManagerBinding(LinearLayout rootView,
      TextView vClose,
      TextView vSort,
      TextView vSortAsc,
      TextView vSortDesc,
      AdViewPager vpAd,
      ProgressBar ctLoading,
      TextView ctNotYetLayout,
      FrameLayout ctListLayout,
      RecyclerView rvApps,
      TextView cvUninstall) {
    this.rootView = rootView;
    this.vClose = vClose;
    this.vSort = vSort;
    this.vSortAsc = vSortAsc;
    this.vSortDesc = vSortDesc;
    this.vpAd = vpAd;
    this.ctLoading = ctLoading;
    this.ctNotYetLayout = ctNotYetLayout;
    this.ctListLayout = ctListLayout;
    this.rvApps = rvApps;
    this.cvUninstall = cvUninstall;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentAppManagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent turns the root's layout attributes into LayoutParams of the parent's
    // type. attachToRoot false keeps the inflater from adding the root, so the call returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_app_manager, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been placed in the parent.
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentAppManagerBinding bind(View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. If the first five IDs resolve but ct_loading does not, id is
      // left at R.id.ct_loading and the exception names it, ignoring any later gaps.
      id = R.id.v_close;
      TextView vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_sort;
      TextView vSort = ViewBindings.findChildViewById(rootView, id);
      if (vSort == null) {
        break missingId;
      }

      id = R.id.v_sort_asc;
      TextView vSortAsc = ViewBindings.findChildViewById(rootView, id);
      if (vSortAsc == null) {
        break missingId;
      }

      id = R.id.v_sort_desc;
      TextView vSortDesc = ViewBindings.findChildViewById(rootView, id);
      if (vSortDesc == null) {
        break missingId;
      }

      id = R.id.vp_ad;
      // A view under vp_ad that is not an AdViewPager fails the implicit cast with
      // ClassCastException.
      AdViewPager vpAd = ViewBindings.findChildViewById(rootView, id);
      if (vpAd == null) {
        break missingId;
      }

      id = R.id.ct_loading;
      ProgressBar ctLoading = ViewBindings.findChildViewById(rootView, id);
      if (ctLoading == null) {
        break missingId;
      }

      id = R.id.ct_not_yet_layout;
      TextView ctNotYetLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctNotYetLayout == null) {
        break missingId;
      }

      id = R.id.ct_list_layout;
      FrameLayout ctListLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctListLayout == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.cv_uninstall;
      TextView cvUninstall = ViewBindings.findChildViewById(rootView, id);
      if (cvUninstall == null) {
        break missingId;
      }

      return new FragmentAppManagerBinding((LinearLayout) rootView,
          vClose,
          vSort,
          vSortAsc,
          vSortDesc,
          vpAd,
          ctLoading,
          ctNotYetLayout,
          ctListLayout,
          rvApps,
          cvUninstall);
    }
    // getResourceName yields the package:type/entry form, so the message ends in the entry name,
    // such as id/ct_loading in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
