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
 * b: back, c: native ad container, d: terms row, e: rate row, f: share row.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView b;

  public final FrameLayout c;

  public final TextView d;

  public final TextView e;

  public final TextView f;

  public ActivitySettingsBinding(LinearLayout rootView,
      TextView b,
      FrameLayout c,
      TextView d,
      TextView e,
      TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      TextView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.terms_row;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.rate_row;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.share_row;
      TextView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
