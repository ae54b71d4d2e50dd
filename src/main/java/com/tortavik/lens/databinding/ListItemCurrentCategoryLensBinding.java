/*
 * Holds typed references to the views of one list row that shows an image and two text lines, so
 * callers need not look each view up again. inflate builds the row from its layout resource and
 * passes it to bind. bind finds every required child by id and then builds the holder through the
 * private constructor. Callers that already have an inflated row can call bind directly. Every
 * field is set once in the constructor, and container is the same object as the root returned by
 * getRoot.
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

public final class ListItemCurrentCategoryLensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final TextView categoryType;

  @NonNull
  public final TextView name;

  private ListItemCurrentCategoryLensBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView categoryImage,
      @NonNull TextView categoryType, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.categoryImage = categoryImage;
    this.categoryType = categoryType;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCurrentCategoryLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false stops
    // the inflater from attaching it; attaching happens below only when asked, so either way the
    // same root goes to bind.
    View root = inflater.inflate((LayoutIds.list_item_current_category_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCurrentCategoryLensBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view; for example, if txt_category_type is absent, the image lookup has already passed and
    // the error names txt_category_type.
    missingId: {
      // The root itself becomes container; this cast throws ClassCastException before any lookup
      // if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = IdResources.selected_category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = IdResources.txt_category_type;
      TextView categoryType = ViewBindings.findChildViewById(rootView, id);
      if (categoryType == null) {
        break missingId;
      }

      id = IdResources.txt_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ListItemCurrentCategoryLensBinding((LinearLayout) rootView, container,
          categoryImage, categoryType, name);
    }
    // getResourceName turns the numeric id into its resource name so the exception message says
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
