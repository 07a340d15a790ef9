/*
 * Wraps the fragment_ram_used layout: a LinearLayout root, two TextViews and a
 * LinearProgressIndicator. inflate builds the tree, optionally attaches it, and passes the root to
 * bind. bind finds the three children in the order value_text, free_percent_text, ct_used_progress
 * and either builds the binding or throws.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentRamUsedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView valueText;

  public final TextView freePercentText;

  public final LinearProgressIndicator ctUsedProgress;

  public FragmentRamUsedBinding(LinearLayout rootView,
      TextView valueText,
      TextView freePercentText,
      LinearProgressIndicator ctUsedProgress) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.freePercentText = freePercentText;
    this.ctUsedProgress = ctUsedProgress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentRamUsedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done with addView, so bind works on the same root either way; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ram_used, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentRamUsedBinding bind(View rootView) {
    // Always assigned before its lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.free_percent_text;
      TextView freePercentText = ViewBindings.findChildViewById(rootView, id);
      if (freePercentText == null) {
        break missingId;
      }

      id = R.id.ct_used_progress;
      LinearProgressIndicator ctUsedProgress = ViewBindings.findChildViewById(rootView, id);
      if (ctUsedProgress == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a LinearLayout.
      return new FragmentRamUsedBinding((LinearLayout) rootView,
          valueText,
          freePercentText,
          ctUsedProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if value_text is present but free_percent_text is absent, ct_used_progress is never
    // looked up and the exception names free_percent_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
