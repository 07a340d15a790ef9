/*
 * Binds fragment_useless_file_size, a LinearLayout root with two TextViews, through the same
 * inflate-then-bind sequence: inflate builds and optionally attaches the tree, and bind looks up
 * size_text, then size_unit_text, and constructs the binding only if both exist.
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

public final class FragmentUselessFileSizeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView sizeText;

  public final TextView sizeUnitText;

  public FragmentUselessFileSizeBinding(LinearLayout rootView,
      TextView sizeText,
      TextView sizeUnitText) {
    this.rootView = rootView;
    this.sizeText = sizeText;
    this.sizeUnitText = sizeUnitText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentUselessFileSizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params; it may be null unless attachToParent is true, since addView
    // needs it.
    View root = inflater.inflate(R.layout.fragment_useless_file_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentUselessFileSizeBinding bind(View rootView) {
    // Holds whichever ID was tried last, which is what the failure path turns into a resource
    // name.
    int id;
    missingId: {
      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.size_unit_text;
      TextView sizeUnitText = ViewBindings.findChildViewById(rootView, id);
      if (sizeUnitText == null) {
        break missingId;
      }

      // Runs only when both lookups succeed; a root that is not a LinearLayout fails this cast.
      return new FragmentUselessFileSizeBinding((LinearLayout) rootView, sizeText, sizeUnitText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if size_text is found but size_unit_text is not, id is R.id.size_unit_text and that
    // name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
