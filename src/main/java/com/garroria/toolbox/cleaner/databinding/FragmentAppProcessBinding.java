/*
 * Binds R.layout.fragment_app_process: a root LinearLayout and six views, among them a
 * ProgressBar, an AdViewPager and a RecyclerView. inflate creates the tree with the parent's
 * layout parameters, adds it only on request, then hands it to bind. bind resolves the IDs in
 * field order and builds the binding or throws for the first one missing.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.garroria.toolbox.cleaner.view.AdViewPager;

public final class FragmentAppProcessBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivBack;

  public final ProgressBar loadingView;

  public final TextView emptyView;

  public final AdViewPager adViewPager;

  public final RecyclerView rvApps;

  public final TextView btnDone;

  public FragmentAppProcessBinding(LinearLayout rootView,
      TextView ivBack,
      ProgressBar loadingView,
      TextView emptyView,
      AdViewPager adViewPager,
      RecyclerView rvApps,
      TextView btnDone) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.loadingView = loadingView;
    this.emptyView = emptyView;
    this.adViewPager = adViewPager;
    this.rvApps = rvApps;
    this.btnDone = btnDone;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentAppProcessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from that parent,
    // while the call returns the root itself.
    View root = inflater.inflate(R.layout.fragment_app_process, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it. The add
    // happens before bind, so the root stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentAppProcessBinding bind(View rootView) {
    int id;
    missingId: {
      // With iv_back, loading_view and empty_view found but ad_view_pager missing, id holds
      // R.id.ad_view_pager at the break and that name is the one reported.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ad_view_pager;
      AdViewPager adViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adViewPager == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView rvApps = ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here.
      return new FragmentAppProcessBinding((LinearLayout) rootView, ivBack, loadingView, emptyView,
          adViewPager, rvApps, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
