/*
 * Binds the dialog_fragment_tip_lens layout, exposing the tip title, tip body and OK button as
 * typed fields. inflate produces the root, and bind checks the three child IDs in turn. It
 * constructs the binding only when all three are present, and otherwise throws a
 * NullPointerException naming the first absent one.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class TipLensDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, taken from the cast at the start of bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Button okButton;

  @NonNull
  public final TextView tipBodyText;

  @NonNull
  public final TextView tipTitleText;

  private TipLensDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Button okButton,
      @NonNull TextView tipBodyText, @NonNull TextView tipTitleText) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.okButton = okButton;
    this.tipBodyText = tipBodyText;
    this.tipTitleText = tipTitleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipLensDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog's own root for bind; when attachToParent is true the
    // root is added to parent afterwards, which needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.dialog_fragment_tip_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipLensDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException ahead of
      // the ID checks.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = IdResources.txt_ok;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = IdResources.txt_tip_body;
      TextView tipBodyText = ViewBindings.findChildViewById(rootView, id);
      if (tipBodyText == null) {
        break missingId;
      }

      id = IdResources.txt_tip_title;
      TextView tipTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleText == null) {
        break missingId;
      }

      return new TipLensDialogBinding((CoordinatorLayout) rootView, coordinatorLayout, okButton,
          tipBodyText, tipTitleText);
    }
    // id still holds the ID that failed; with both txt_ok and txt_tip_title absent, txt_ok is
    // checked first and is the one named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
