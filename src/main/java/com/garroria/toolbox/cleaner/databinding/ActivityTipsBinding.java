package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;

/**
 * a: the tips card, b: the tips text, c: the got-it label.
 */
public final class ActivityTipsBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final LinearLayout a;

  public final TextView b;

  public final TextView c;

  public ActivityTipsBinding(FrameLayout rootView, LinearLayout a, TextView b, TextView c) {
    this.rootView = rootView;
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityTipsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_tips, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivityTipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tips_layout;
      LinearLayout a = ViewBindings.findChildViewById(rootView, id);
      if (a == null) {
        break missingId;
      }

      id = R.id.tips_text;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.got_it_text;
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      return new ActivityTipsBinding((FrameLayout) rootView, a, b, c);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
