/*
 * Binds an already inflated item layout whose root is a RelativeLayout, locating its description
 * text, title text and picture view by id. There is no inflate method, so callers inflate the
 * layout themselves and pass its root to bind. A missing child raises a NullPointerException that
 * names its id.
 */
package com.tortavik.lens.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;

public final class DescriptionItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final TextView titleView;

  private DescriptionItemBinding(@NonNull RelativeLayout root, @NonNull TextView descriptionView,
      @NonNull RelativeLayout container, @NonNull ImageView pictureView,
      @NonNull TextView titleView) {
    this.root = root;
    this.descriptionView = descriptionView;
    this.container = container;
    this.pictureView = pictureView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DescriptionItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, for use in the error message after the block.
    int id;
    missingId: {
      id = IdResources.description;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The container field is the root itself, so container and getRoot() return the same view.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdResources.picture;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = IdResources.title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DescriptionItemBinding((RelativeLayout) rootView, descriptionView, container,
          pictureView, titleView);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
