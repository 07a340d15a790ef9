/*
 * Binds R.layout.activity_settings: a root LinearLayout and five views inside it, found once by
 * bind and kept in final fields. inflate creates a detached tree and delegates to bind, which
 * checks the IDs in field order and throws for the first absent one.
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

public final class ActivitySettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivBack;

  public final FrameLayout flNativeAd;

  public final TextView termsRow;

  public final TextView rateRow;

  public final TextView shareRow;

  public ActivitySettingsBinding(LinearLayout rootView,
      TextView ivBack,
      FrameLayout flNativeAd,
      TextView termsRow,
      TextView rateRow,
      TextView shareRow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.flNativeAd = flNativeAd;
    this.termsRow = termsRow;
    this.rateRow = rateRow;
    this.shareRow = shareRow;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned unattached, and its layout attributes
    // get no LayoutParams until a container adds it.
    return bind(inflater.inflate(R.layout.activity_settings, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivitySettingsBinding bind(View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it at the failing ID. If iv_back
      // and fl_native_ad exist but terms_row does not, the message names terms_row even when
      // rate_row is also missing.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.fl_native_ad;
      FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAd == null) {
        break missingId;
      }

      id = R.id.terms_row;
      TextView termsRow = ViewBindings.findChildViewById(rootView, id);
      if (termsRow == null) {
        break missingId;
      }

      id = R.id.rate_row;
      TextView rateRow = ViewBindings.findChildViewById(rootView, id);
      if (rateRow == null) {
        break missingId;
      }

      id = R.id.share_row;
      TextView shareRow = ViewBindings.findChildViewById(rootView, id);
      if (shareRow == null) {
        break missingId;
      }

      // All five child references are non-null at this point; the cast requires the layout root to
      // be a LinearLayout.
      return new ActivitySettingsBinding((LinearLayout) rootView, ivBack, flNativeAd, termsRow,
          rateRow, shareRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
