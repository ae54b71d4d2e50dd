/*
 * Binds the dialog_multiple_upload_confirm layout: inflate builds the hierarchy, and bind resolves
 * the detected-text view and the yes and no buttons under its root. The binding is created only
 * when all three are found; the first missing ID ends the lookup and is reported in a
 * NullPointerException.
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

public final class MultipleUploadConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from the one root view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView detectedTextView;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  private MultipleUploadConfirmDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView detectedTextView,
      @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.detectedTextView = detectedTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleUploadConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the dialog's own root for bind; with attachToParent true the root
    // is added to parent afterwards, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_multiple_upload_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleUploadConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException before any missing-ID check; the cast in the return repeats this
      // one on the same object.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = IdResources.document_detected_text;
      TextView detectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (detectedTextView == null) {
        break missingId;
      }

      id = IdResources.no;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = IdResources.yes;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new MultipleUploadConfirmDialogBinding((CoordinatorLayout) rootView,
          coordinatorLayout, detectedTextView, noButton, yesButton);
    }
    // Reached only by break, so id holds the failed lookup: for example, IdResources.no when the
    // no button is absent, since yes is checked only after no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
