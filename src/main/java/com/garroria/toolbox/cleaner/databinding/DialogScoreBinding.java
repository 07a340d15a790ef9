/*
 * Binds the score dialog layout. inflate() builds the view tree, attaches it on request and hands
 * it to bind(), which finds the ScoreBar and pairs it with the LinearLayout root. A missing child
 * ends in a NullPointerException that names its resource.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;
import com.garroria.toolbox.cleaner.view.ScoreBar;

public final class DialogScoreBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ScoreBar scoreBar;

  public DialogScoreBinding(LinearLayout rootView, ScoreBar scoreBar) {
    this.rootView = rootView;
    this.scoreBar = scoreBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogScoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching; attaching happens just below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static DialogScoreBinding bind(View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.score_bar;
      ScoreBar scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogScoreBinding((LinearLayout) rootView, scoreBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
