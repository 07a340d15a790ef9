/*
 * Binds R.layout.fragment_battery_status: a root LinearLayout and ten views inside it, nine
 * TextViews and an AdViewPager. inflate builds the tree with the parent's layout parameters,
 * attaches it only when asked, and hands it to bind. bind resolves each ID in field order and
 * either constructs the binding or throws naming the first absent ID. Fields, lookups and
 * constructor parameters all follow the same order, so a new view has to be added consistently in
 * all three places.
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
import com.garroria.toolbox.cleaner.view.AdViewPager;

public final class FragmentBatteryStatusBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView ivBack;

  public final TextView capacityText;

  public final TextView remainingText;

  public final TextView healthText;

  public final TextView technologyText;

  public final TextView statusText;

  public final AdViewPager adViewPager;

  public final TextView btnDone;

  public final TextView temperatureText;

  public final TextView voltageText;

  public FragmentBatteryStatusBinding(LinearLayout rootView,
      TextView ivBack,
      TextView capacityText,
      TextView remainingText,
      TextView healthText,
      TextView technologyText,
      TextView statusText,
      AdViewPager adViewPager,
      TextView btnDone,
      TextView temperatureText,
      TextView voltageText) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.capacityText = capacityText;
    this.remainingText = remainingText;
    this.healthText = healthText;
    this.technologyText = technologyText;
    this.statusText = statusText;
    this.adViewPager = adViewPager;
    this.btnDone = btnDone;
    this.temperatureText = temperatureText;
    this.voltageText = voltageText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static FragmentBatteryStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's LayoutParams and
    // returns the root, not the parent.
    View root = inflater.inflate(R.layout.fragment_battery_status, parent, false);
    // parent must be non-null when attachToParent is true. The add happens before bind, so a
    // failing bind leaves the root in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static FragmentBatteryStatusBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before every search. If the first six IDs resolve but ad_view_pager does not,
      // the break leaves id at R.id.ad_view_pager and the message names it, whatever else is
      // missing.
      id = R.id.iv_back;
      TextView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.capacity_text;
      TextView capacityText = ViewBindings.findChildViewById(rootView, id);
      if (capacityText == null) {
        break missingId;
      }

      id = R.id.remaining_text;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.health_text;
      TextView healthText = ViewBindings.findChildViewById(rootView, id);
      if (healthText == null) {
        break missingId;
      }

      id = R.id.technology_text;
      TextView technologyText = ViewBindings.findChildViewById(rootView, id);
      if (technologyText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.ad_view_pager;
      AdViewPager adViewPager = ViewBindings.findChildViewById(rootView, id);
      if (adViewPager == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // temperature_text and voltage_text are checked last, so they are reported only when every
      // earlier view is present.
      id = R.id.temperature_text;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.voltage_text;
      TextView voltageText = ViewBindings.findChildViewById(rootView, id);
      if (voltageText == null) {
        break missingId;
      }

      // All ten lookups have succeeded here; the cast needs a LinearLayout root and throws
      // ClassCastException otherwise.
      return new FragmentBatteryStatusBinding((LinearLayout) rootView,
          ivBack,
          capacityText,
          remainingText,
          healthText,
          technologyText,
          statusText,
          adViewPager,
          btnDone,
          temperatureText,
          voltageText);
    }
    // The package:type/entry name from getResourceName is appended, so the message ends in the
    // entry, such as id/ad_view_pager in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
