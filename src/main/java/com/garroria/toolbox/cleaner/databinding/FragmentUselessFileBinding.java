/*
 * Binds fragment_useless_file: a LinearLayout root holding two TextViews, an AdViewPager and a
 * RecyclerView. inflate produces the tree, adds it to parent on request, and passes it to bind.
 * bind resolves the four IDs in order and returns a holder whose fields are all final.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.garroria.toolbox.cleaner.view.AdViewPager;

public final class FragmentUselessFileBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivBack;

  /**
   * Typed as AdViewPager, so the view under ad_view_pager must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  public final AdViewPager adViewPager;

  public final RecyclerView rvFiles;

  public final TextView btnClean;

  public FragmentUselessFileBinding(LinearLayout rootView,
      TextView ivBack,
      AdViewPager adViewPager,
      RecyclerView rvFiles,
      TextView btnClean) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.adViewPager = adViewPager;
    this.rvFiles = rvFiles;
    this.btnClean = btnClean;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentUselessFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params here; a null parent is allowed only when
    // attachToParent is false, because addView needs it.
    View root = inflater.inflate(R.layout.fragment_useless_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentUselessFileBinding bind(View rootView) {
    int id;
    // A break from this labeled block skips the constructor call and goes straight to the error
    // path.
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ad_view_pager;
      AdViewPager adViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adViewPager == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.btn_clean;
      TextView btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      // Runs only when all four lookups succeed; the cast needs a LinearLayout root.
      return new FragmentUselessFileBinding((LinearLayout) rootView,
          ivBack,
          adViewPager,
          rvFiles,
          btnClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ad_view_pager is missing, id holds R.id.ad_view_pager, rv_files and btn_clean
    // are not searched, and the message ends with that ID's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
