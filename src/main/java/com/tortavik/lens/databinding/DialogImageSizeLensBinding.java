/*
 * Binds the image-size dialog layout: the CoordinatorLayout root, exposed as both getRoot and
 * container, plus a body text, a title text and two buttons. inflate builds the tree and passes it
 * to bind. bind resolves the children in declaration order and either returns a complete binding
 * or throws an exception naming the first id it could not find.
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

public final class DialogImageSizeLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView bodyText;

  /**
   * Same object as the root; bind performs no lookup for it.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button keepButton;

  @NonNull
  public final Button tryAgainButton;

  private DialogImageSizeLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView bodyText, @NonNull CoordinatorLayout container,
      @NonNull TextView titleText, @NonNull Button keepButton, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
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
  public static DialogImageSizeLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent's layout params apply to the root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_image_size_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageSizeLensBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // body_text is looked up before the root cast. So if body_text is missing, the thrown
      // message names body_text even when the root is not a CoordinatorLayout, and the cast never
      // runs.
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The cast does not touch id. It throws ClassCastException only after body_text has been
      // found.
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

      // Reached only after all four lookups returned non-null.
      return new DialogImageSizeLensBinding((CoordinatorLayout) rootView, bodyText, container,
          titleText, keepButton, tryAgainButton);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
