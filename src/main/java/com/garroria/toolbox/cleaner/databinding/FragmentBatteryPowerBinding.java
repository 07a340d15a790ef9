/*
 * Binds R.layout.fragment_battery_power: a root FrameLayout holding a CircularProgressIndicator
 * and a TextView. inflate builds the tree with the parent's layout parameters and adds it to the
 * parent when asked. bind finds progress_indicator, then percent_text, throwing for the first one
 * missing.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentBatteryPowerBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final CircularProgressIndicator progressIndicator;

  public final TextView percentText;

  public FragmentBatteryPowerBinding(FrameLayout rootView,
      CircularProgressIndicator progressIndicator,
      TextView percentText) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.percentText = percentText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBatteryPowerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams from that parent
    // and returns the root itself.
    View root = inflater.inflate(R.layout.fragment_battery_power, parent, false);
    // parent must be non-null when attachToParent is true. The add precedes bind, so a failing
    // bind leaves the root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentBatteryPowerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_indicator;
      // A view under progress_indicator of another class fails the implicit cast with
      // ClassCastException instead of reaching the missing-view exception.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentBatteryPowerBinding((FrameLayout) rootView,
          progressIndicator,
          percentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
