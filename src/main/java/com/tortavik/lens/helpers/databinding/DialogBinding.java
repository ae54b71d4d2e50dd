/*
 * Wraps an inflated dialog layout, giving direct fields for its root, button, message and title
 * views. The inflate overloads create the view tree and pass it to bind, which looks up each child
 * by ID. When a child is absent, bind throws an exception naming the missing resource.
 */
package com.tortavik.lens.helpers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavik.lens.helpers.DialogIds;
import com.tortavik.lens.helpers.DialogLayouts;

/**
 * A class containing view elements for a dialog
 */
public final class DialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final AppCompatButton dialogButton;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final TextView dialogTitle;

  private DialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogLayout,
      @NonNull AppCompatButton dialogButton, @NonNull TextView dialogMessage,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.dialogButton = dialogButton;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so layout parameters come from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the root returned is the layout itself; when attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(DialogLayouts.dialog_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last ID looked up, so breaking out names the first missing
    // child in button, message, title order.
    missingId: {
      // Throws ClassCastException if the root view is not a LinearLayout.
      LinearLayout dialogLayout = (LinearLayout) rootView;
      id = DialogIds.dialog_button;
      AppCompatButton dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = DialogIds.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = DialogIds.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new DialogBinding((LinearLayout) rootView, dialogLayout, dialogButton, dialogMessage,
          dialogTitle);
    }
    // Turns the numeric ID into its resource name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
