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

/**
 * b: back, c: loading, d: empty, e: ad pager, f: app list, g: done button.
 */
public final class FragmentAppProcessBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView b;

  public final ProgressBar c;

  public final TextView d;

  public final AdViewPager e;

  public final RecyclerView f;

  public final TextView g;

  public FragmentAppProcessBinding(LinearLayout rootView,
      TextView b,
      ProgressBar c,
      TextView d,
      AdViewPager e,
      RecyclerView f,
      TextView g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentAppProcessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_app_process, parent, false);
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
      id = R.id.iv_back;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.ad_view_pager;
      AdViewPager e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      return new FragmentAppProcessBinding((LinearLayout) rootView, b, c, d, e, f, g);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
