/*
 * Binds R.layout.activity_tips, whose root is a FrameLayout, to three views inside it. inflate
 * makes a detached tree, and bind finds tips_layout, tips_text and got_it_text in that order,
 * throwing for the first one missing.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;

public final class ActivityTipsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout tipsLayout;

  public final TextView tipsText;

  public final TextView gotItText;

  public ActivityTipsBinding(FrameLayout rootView,
      LinearLayout tipsLayout,
      TextView tipsText,
      TextView gotItText) {
    this.rootView = rootView;
    this.tipsLayout = tipsLayout;
    this.tipsText = tipsText;
    this.gotItText = gotItText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityTipsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without LayoutParams from its XML
    // attributes.
    return bind(inflater.inflate(R.layout.activity_tips, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivityTipsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each search. If tips_text is absent after tips_layout was found, the
      // break leaves id at R.id.tips_text for the message.
      id = R.id.tips_layout;
      LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.got_it_text;
      TextView gotItText = ViewBindings.findChildViewById(rootView, id);
      if (gotItText == null) {
        break missingId;
      }

      // This cast needs a FrameLayout root, unlike the LinearLayout roots that most other bindings
      // here expect; any other root type throws ClassCastException.
      return new ActivityTipsBinding((FrameLayout) rootView, tipsLayout, tipsText, gotItText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
