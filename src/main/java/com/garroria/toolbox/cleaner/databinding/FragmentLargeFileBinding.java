/*
 * Binds the views of the fragment_large_file layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout resource, adds it to a
 * parent if asked, and hands the root to bind. bind looks up all eleven child views in a fixed
 * order and then either constructs the binding or throws. After that the object only holds
 * references, and getRoot exposes the LinearLayout at the top.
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

public final class FragmentLargeFileBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that class; getRoot returns this
   * view, not any child.
   */
  public final LinearLayout rootView;

  public final TextView ctBack;

  public final TextView ctSort;

  public final TextView ctAsc;

  public final TextView ctDesc;

  public final TextView ctAll;

  public final ProgressBar ctLoading;

  public final TextView ctNotYetLayout;

  public final FrameLayout ctListLayout;

  public final RecyclerView ctList;

  public final FrameLayout ctCleanLayout;

  public final TextView ctClean;

  /**
   * Stores each view as passed, with no null checks. Only bind verifies that every lookup
   * succeeded, so a direct caller must supply non-null views.
   */
  public FragmentLargeFileBinding(LinearLayout rootView,
      TextView ctBack,
      TextView ctSort,
      TextView ctAsc,
      TextView ctDesc,
      TextView ctAll,
      ProgressBar ctLoading,
      TextView ctNotYetLayout,
      FrameLayout ctListLayout,
      RecyclerView ctList,
      FrameLayout ctCleanLayout,
      TextView ctClean) {
    this.rootView = rootView;
    this.ctBack = ctBack;
    this.ctSort = ctSort;
    this.ctAsc = ctAsc;
    this.ctDesc = ctDesc;
    this.ctAll = ctAll;
    this.ctLoading = ctLoading;
    this.ctNotYetLayout = ctNotYetLayout;
    this.ctListLayout = ctListLayout;
    this.ctList = ctList;
    this.ctCleanLayout = ctCleanLayout;
    this.ctClean = ctClean;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentLargeFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here and the addView below does the attaching. A null parent is fine when attachToParent is
    // false and fails at addView when it is true.
    View root = inflater.inflate(R.layout.fragment_large_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentLargeFileBinding bind(View rootView) {
    // Set before every lookup, so after a break it still holds the ID that was not found, which
    // the code after the block reports.
    int id;
    // Each failed lookup breaks out of this labeled block, while full success returns from inside
    // it, so the lines after the block run only on failure.
    missingId: {
      id = R.id.ct_back;
      TextView ctBack = ViewBindings.findChildViewById(rootView, id);
      if (ctBack == null) {
        break missingId;
      }

      id = R.id.ct_sort;
      TextView ctSort = ViewBindings.findChildViewById(rootView, id);
      if (ctSort == null) {
        break missingId;
      }

      id = R.id.ct_asc;
      TextView ctAsc = ViewBindings.findChildViewById(rootView, id);
      if (ctAsc == null) {
        break missingId;
      }

      id = R.id.ct_desc;
      TextView ctDesc = ViewBindings.findChildViewById(rootView, id);
      if (ctDesc == null) {
        break missingId;
      }

      id = R.id.ct_all;
      TextView ctAll = ViewBindings.findChildViewById(rootView, id);
      if (ctAll == null) {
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

      id = R.id.ct_list;
      RecyclerView ctList = ViewBindings.findChildViewById(rootView, id);
      if (ctList == null) {
        break missingId;
      }

      id = R.id.ct_clean_layout;
      FrameLayout ctCleanLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctCleanLayout == null) {
        break missingId;
      }

      id = R.id.ct_clean;
      TextView ctClean = ViewBindings.findChildViewById(rootView, id);
      if (ctClean == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; any other root type fails here with ClassCastException
      // after all eleven lookups pass.
      return new FragmentLargeFileBinding((LinearLayout) rootView,
          ctBack,
          ctSort,
          ctAsc,
          ctDesc,
          ctAll,
          ctLoading,
          ctNotYetLayout,
          ctListLayout,
          ctList,
          ctCleanLayout,
          ctClean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ct_back and ct_sort are found but ct_asc is not, id equals R.id.ct_asc, the
    // eight later views are never searched, and the message ends with that ID's full resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
