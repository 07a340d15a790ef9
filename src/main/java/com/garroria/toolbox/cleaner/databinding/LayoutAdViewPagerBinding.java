/*
 * Binds the ad pager layout: a FrameLayout root holding a ViewPager2 and a LinearLayout of
 * indicators. inflate creates the layout and passes it to bind, which looks up each child by id
 * and builds the binding, or throws when a child is missing.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garroria.toolbox.cleaner.R;

public final class LayoutAdViewPagerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ViewPager2 pager;

  public final LinearLayout indicators;

  public LayoutAdViewPagerBinding(FrameLayout rootView, ViewPager2 pager, LinearLayout indicators) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicators = indicators;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static LayoutAdViewPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind casts to
    // FrameLayout; addView then does the attaching, so with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_ad_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static LayoutAdViewPagerBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one shared throw, with id still holding
    // the resource that was not found.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      return new LayoutAdViewPagerBinding((FrameLayout) rootView, pager, indicators);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
