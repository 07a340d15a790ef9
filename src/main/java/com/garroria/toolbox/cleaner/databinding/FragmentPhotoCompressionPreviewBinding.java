/*
 * Binds the fragment_photo_compression_preview layout: a LinearLayout root with six TextViews, a
 * ViewPager2 and a TabLayout held in final fields. Control runs through inflate, an optional
 * addView, then bind. bind checks the eight IDs from iv_back to btn_confirm in order and builds
 * the binding only when none is missing. getRoot returns the root for the caller to attach or
 * return.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.garroria.toolbox.cleaner.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentPhotoCompressionPreviewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the top element of the layout must be a LinearLayout.
   */
  public final LinearLayout rootView;

  public final TextView ivBack;

  public final TextView tvTitle;

  public final ViewPager2 viewPager;

  public final TabLayout tabLayout;

  public final TextView label;

  public final TextView compressedLabel;

  public final TextView blackCover;

  public final TextView btnConfirm;

  /**
   * Assigns fields in parameter order without validation; bind is the caller that ensures each
   * argument is non-null.
   */
  public FragmentPhotoCompressionPreviewBinding(LinearLayout rootView,
      TextView ivBack,
      TextView tvTitle,
      ViewPager2 viewPager,
      TabLayout tabLayout,
      TextView label,
      TextView compressedLabel,
      TextView blackCover,
      TextView btnConfirm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.label = label;
    this.compressedLabel = compressedLabel;
    this.blackCover = blackCover;
    this.btnConfirm = btnConfirm;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentPhotoCompressionPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and
    // parent still lends its layout params. A null parent combined with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.fragment_photo_compression_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentPhotoCompressionPreviewBinding bind(View rootView) {
    int id;
    // Breaking from this label skips the return and lands on the error path, with id left at the
    // lookup that failed.
    missingId: {
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The assignment casts the found view to ViewPager2, so a view of another type under
      // view_pager throws ClassCastException rather than taking the missing-view path.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.compressed_label;
      TextView compressedLabel = ViewBindings.findChildViewById(rootView, id);
      if (compressedLabel == null) {
        break missingId;
      }

      id = R.id.black_cover;
      TextView blackCover = ViewBindings.findChildViewById(rootView, id);
      if (blackCover == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views.
      return new FragmentPhotoCompressionPreviewBinding((LinearLayout) rootView,
          ivBack,
          tvTitle,
          viewPager,
          tabLayout,
          label,
          compressedLabel,
          blackCover,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if view_pager is absent, id stays at R.id.view_pager, tab_layout and the four later
    // IDs go unchecked, and the message carries the full resource name of view_pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
