/*
 * Binds R.layout.fragment_base_scan_common: a root LinearLayout, a LottieAnimationView and a
 * TextView. inflate creates the tree using the parent's layout parameters and adds it if asked.
 * bind then resolves lottie_view followed by text_view, throwing for the first one absent.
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

public final class FragmentBaseScanCommonBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LottieAnimationView lottieView;

  public final TextView textView;

  public FragmentBaseScanCommonBinding(LinearLayout rootView,
      LottieAnimationView lottieView,
      TextView textView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBaseScanCommonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent supplies LayoutParams from it, while false keeps the inflater from
    // attaching the root.
    View root = inflater.inflate(R.layout.fragment_base_scan_common, parent, false);
    // parent must be non-null when attachToParent is true. addView runs before bind, so the root
    // stays in the parent even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentBaseScanCommonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // This is reached only with both views found; the cast requires a LinearLayout root and
      // throws ClassCastException otherwise.
      return new FragmentBaseScanCommonBinding((LinearLayout) rootView, lottieView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
