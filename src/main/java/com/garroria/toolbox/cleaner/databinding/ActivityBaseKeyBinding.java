package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;

/**
 * Binding that holds the root ConstraintLayout, the FrameLayout that hosts the screen content and
 * the FrameLayout that holds the banner ad.
 */
public final class ActivityBaseKeyBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout contentFrame;

  public final FrameLayout adContainer;

  public ActivityBaseKeyBinding(ConstraintLayout rootView, FrameLayout contentFrame,
      FrameLayout adContainer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.adContainer = adContainer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ActivityBaseKeyBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_base_key, null, false));
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static ActivityBaseKeyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      return new ActivityBaseKeyBinding((ConstraintLayout) rootView, contentFrame, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
