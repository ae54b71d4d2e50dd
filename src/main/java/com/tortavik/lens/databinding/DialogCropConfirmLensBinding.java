/*
 * Binds the crop-confirmation dialog layout: the CoordinatorLayout root, exposed as both getRoot
 * and container, plus a title text view and two buttons. inflate builds the tree and hands it to
 * bind. bind casts the root, then finds each child by id in order, and either returns a full
 * binding or throws an exception naming the first id missing.
 */
package com.tortavik.lens.databinding;

import com.tortavik.lens.R;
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

public final class DialogCropConfirmLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root; bind performs no lookup for it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the txt_keep id and typed as Button. tryAgainButton is likewise filled from
   * txt_try_again.
   */
  @NonNull
  public final Button keepButton;

  @NonNull
  public final Button tryAgainButton;

  private DialogCropConfirmLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull TextView titleText, @NonNull Button keepButton,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.keepButton = keepButton;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCropConfirmLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent's layout params apply to the root. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_crop_confirm_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCropConfirmLensBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cast precedes every id assignment, so a root of another type throws ClassCastException
      // before any child lookup runs.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txt_keep;
      Button keepButton = ViewBindings.findChildViewById(rootView, id);
      if (keepButton == null) {
        break missingId;
      }

      id = R.id.txt_try_again;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null.
      return new DialogCropConfirmLensBinding((CoordinatorLayout) rootView, container, titleText,
          keepButton, tryAgainButton);
    }
    // id is whichever id was assigned last before the break, i.e. the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
