/*
 * Keeps typed references to a list row made of a LinearLayout, an image and a name text. inflate
 * creates the row from its layout resource and always finishes through bind, which can also be
 * called on a row inflated elsewhere. bind resolves the children one at a time and throws as soon
 * as one is absent, so the private constructor only ever receives found views. The fields are
 * final and public apart from the root, which getRoot exposes and container repeats.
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

public final class ListItemCurrentCostCodeLensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView costCodeImage;

  @NonNull
  public final TextView name;

  private ListItemCurrentCostCodeLensBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView costCodeImage, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.costCodeImage = costCodeImage;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCurrentCostCodeLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means the inflater still
    // uses parent for layout params while attachment stays under the caller's flag.
    View root = inflater.inflate((LayoutIds.list_item_current_cost_code_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCurrentCostCodeLensBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error, with id
    // naming whichever lookup failed; if selected_cost_code_image is absent, txt_name is never
    // searched.
    missingId: {
      // Casting the root first means a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = IdResources.selected_cost_code_image;
      ImageView costCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (costCodeImage == null) {
        break missingId;
      }

      id = IdResources.txt_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListItemCurrentCostCodeLensBinding((LinearLayout) rootView, container,
          costCodeImage, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
