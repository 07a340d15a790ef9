/*
 * Binds fragment_useless_file_scan: a LinearLayout root, a LottieAnimationView and three TextViews
 * kept in final fields. inflate creates and optionally attaches the tree, then calls bind. bind
 * looks up the four views in order and either returns the binding or throws for the first absent
 * ID.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garroria.toolbox.cleaner.R;

public final class FragmentUselessFileScanBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Typed as the Lottie library's animation view, so the view found under animation_view must be
   * of that class for the assignment in bind to succeed.
   */
  public final LottieAnimationView animationView;

  public final TextView sizeText;

  public final TextView unitText;

  public final TextView actionView;

  public FragmentUselessFileScanBinding(LinearLayout rootView,
      LottieAnimationView animationView,
      TextView sizeText,
      TextView unitText,
      TextView actionView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.sizeText = sizeText;
    this.unitText = unitText;
    this.actionView = actionView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentUselessFileScanBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the following addView controls attachment; attachToParent true
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_useless_file_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentUselessFileScanBinding bind(View rootView) {
    // Updated before each lookup so that a break leaves it pointing at the ID that failed.
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.unit_text;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = R.id.action_view;
      TextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      // Reached only after all four views are found; rootView must be a LinearLayout for this
      // cast.
      return new FragmentUselessFileScanBinding((LinearLayout) rootView,
          animationView,
          sizeText,
          unitText,
          actionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if size_text and unit_text exist but animation_view does not, the first lookup
    // breaks, nothing else is searched, and the message names animation_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
