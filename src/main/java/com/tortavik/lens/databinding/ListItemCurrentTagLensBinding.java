/*
 * Keeps typed references to the image and name views of one list row so adapter code can reach
 * them without searching. inflate builds the row and hands it to bind. bind looks up the two
 * required children and then builds the holder through the private constructor. When a view is
 * absent, bind raises an exception naming that view's id and returns nothing. The root
 * LinearLayout is exposed both through getRoot and as the container field.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class ListItemCurrentTagLensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final TextView name;

  private ListItemCurrentTagLensBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView tagImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.tagImage = tagImage;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCurrentTagLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params to the inflater even though it is not attached here; the
    // addView call below attaches it only on request.
    View root = inflater.inflate((LayoutIds.list_item_current_tag_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCurrentTagLensBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each search lets the code after the block report the exact child that was
    // not found; the tag image is checked first, so a row missing both views reports
    // selected_tag_image.
    missingId: {
      // The root doubles as container, and a root of another type fails this cast with
      // ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = IdResources.selected_tag_image;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = IdResources.txt_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListItemCurrentTagLensBinding((LinearLayout) rootView, container, tagImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
