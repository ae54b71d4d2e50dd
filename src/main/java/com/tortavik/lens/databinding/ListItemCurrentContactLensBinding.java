/*
 * Wraps a list row with one image and one name text and keeps typed references to them. Rows come
 * either from inflate, which builds the layout and then delegates to bind, or from a direct bind
 * call on an existing view. bind checks that each required child exists before the private
 * constructor stores it, so a finished binding never holds a missing view. The root is kept twice,
 * as rootView for getRoot and as the public container.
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

public final class ListItemCurrentContactLensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView customerImage;

  @NonNull
  public final TextView name;

  private ListItemCurrentContactLensBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView customerImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.customerImage = customerImage;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCurrentContactLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params and never attaches here; the attach step
    // below runs only when attachToParent is true.
    View root = inflater.inflate((LayoutIds.list_item_current_contact_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCurrentContactLensBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, image first and then name, and id always holds the id being
    // searched, so the exception names the first child that is missing.
    missingId: {
      // This cast fails with ClassCastException before any lookup when the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = IdResources.selected_customer_image;
      ImageView customerImage = ViewBindings.findChildViewById(rootView, id);
      if (customerImage == null) {
        break missingId;
      }

      id = IdResources.txt_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListItemCurrentContactLensBinding((LinearLayout) rootView, container,
          customerImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
