/*
 * Holds typed references to the seven named child views of the fragment_photo_compression layout
 * plus its LinearLayout root. inflate creates the tree and passes the root to bind, which resolves
 * bt_back through clean in declaration order and stops at the first one that is absent. Every
 * field is final, so a built binding never changes which views it points to.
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

public final class FragmentPhotoCompressionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView btBack;

  public final TextView ctAll;

  public final ProgressBar ctLoading;

  public final TextView ctNotYetLayout;

  public final RecyclerView ctPhotos;

  public final FrameLayout ctContinueLayout;

  public final TextView clean;

  /**
   * Does no checks; the non-null guarantee comes from bind, which calls this only after all seven
   * lookups succeed.
   */
  public FragmentPhotoCompressionBinding(LinearLayout rootView,
      TextView btBack,
      TextView ctAll,
      ProgressBar ctLoading,
      TextView ctNotYetLayout,
      RecyclerView ctPhotos,
      FrameLayout ctContinueLayout,
      TextView clean) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.ctAll = ctAll;
    this.ctLoading = ctLoading;
    this.ctNotYetLayout = ctNotYetLayout;
    this.ctPhotos = ctPhotos;
    this.ctContinueLayout = ctContinueLayout;
    this.clean = clean;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentPhotoCompressionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only so its layout params can be used. Attaching happens separately so it
    // can be skipped, and a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_photo_compression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentPhotoCompressionBinding bind(View rootView) {
    // Reassigned before each lookup, so the failure path reads the ID that was being searched when
    // the break happened.
    int id;
    missingId: {
      id = R.id.bt_back;
      TextView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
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

      id = R.id.ct_photos;
      RecyclerView ctPhotos = ViewBindings.findChildViewById(rootView, id);
      if (ctPhotos == null) {
        break missingId;
      }

      id = R.id.ct_continue_layout;
      FrameLayout ctContinueLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctContinueLayout == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call below only if it succeeds.
      id = R.id.clean;
      TextView clean = ViewBindings.findChildViewById(rootView, id);
      if (clean == null) {
        break missingId;
      }

      return new FragmentPhotoCompressionBinding((LinearLayout) rootView,
          btBack,
          ctAll,
          ctLoading,
          ctNotYetLayout,
          ctPhotos,
          ctContinueLayout,
          clean);
    }
    // Example: if every view is present except ct_photos, the break leaves id as R.id.ct_photos,
    // ct_continue_layout and clean are never searched, and getResourceName turns that ID into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
