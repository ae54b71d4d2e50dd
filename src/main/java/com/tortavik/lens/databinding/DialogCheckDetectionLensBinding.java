/*
 * Binds the check-detection dialog layout: its CoordinatorLayout root, exposed as both getRoot and
 * container, plus one text view and two buttons found by id. inflate builds the tree and passes it
 * to bind. bind casts the root, then looks up the children in order, and either returns a complete
 * binding or throws an exception naming the first id it could not find.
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

public final class DialogCheckDetectionLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as the root; bind performs no lookup for it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView documentDetectedText;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  private DialogCheckDetectionLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout container, @NonNull TextView documentDetectedText,
      @NonNull Button noButton, @NonNull Button yesButton) {
    this.rootView = rootView;
    this.container = container;
    this.documentDetectedText = documentDetectedText;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckDetectionLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps parent's layout params on the root. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_check_detection_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckDetectionLensBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException before any missing child is reported.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.document_detected_text;
      TextView documentDetectedText = ViewBindings.findChildViewById(rootView, id);
      if (documentDetectedText == null) {
        break missingId;
      }

      id = R.id.no_button;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yes_button;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // Called only when all three lookups returned non-null. The root is cast again for the
      // rootView argument, which repeats a cast that already succeeded.
      return new DialogCheckDetectionLensBinding((CoordinatorLayout) rootView, container,
          documentDetectedText, noButton, yesButton);
    }
    // id holds the value set just before the failed lookup. For example, if no_button is absent,
    // the message names no_button and yes_button is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
