/*
 * Binds R.layout.activity_web to its root LinearLayout and three views: two TextViews and a
 * WebView. inflate builds a detached tree, and bind finds iv_back, tv_title and web_view in that
 * order, throwing for the first missing one.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;

public final class ActivityWebBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivBack;

  public final TextView tvTitle;

  public final WebView webView;

  public ActivityWebBinding(LinearLayout rootView,
      TextView ivBack,
      TextView tvTitle,
      WebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityWebBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root is not attached and its layout attributes yield no
    // LayoutParams.
    return bind(inflater.inflate(R.layout.activity_web, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivityWebBinding bind(View rootView) {
    int id;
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

      id = R.id.web_view;
      // A view with this ID that is not a WebView fails the implicit cast with ClassCastException
      // rather than the missing-view exception.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebBinding((LinearLayout) rootView, ivBack, tvTitle, webView);
    }
    // Only the first absent ID is named; if tv_title and web_view are both missing, the message
    // reports tv_title alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
