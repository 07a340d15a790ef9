/*
 * Binds the storage-permission dialog layout, whose only required child is the confirm button.
 * inflate() creates the tree detached, adds it to parent when attachToParent is true, then runs
 * bind(), which looks up the button and pairs it with the LinearLayout root.
 */
package com.garroria.toolbox.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garroria.toolbox.cleaner.R;

public final class DialogStoragePermissionNeedBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final AppCompatButton confirmButton;

  public DialogStoragePermissionNeedBinding(LinearLayout rootView,
      AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static DialogStoragePermissionNeedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_storage_permission_need, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every field's view must be found under rootView; the first missing one is named in the
   * exception.
   */
  public static DialogStoragePermissionNeedBinding bind(View rootView) {
    int id;
    // The first failed lookup breaks out here with id still naming that view.
    missingId: {
      id = R.id.confirm_button;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogStoragePermissionNeedBinding((LinearLayout) rootView, confirmButton);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies exactly
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
