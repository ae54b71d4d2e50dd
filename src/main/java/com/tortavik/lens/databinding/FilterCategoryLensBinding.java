/*
 * Wraps the filter category view: a LinearLayout holding an ImageView and an EditText, both found
 * by id. inflate creates the view fresh and can add it to a parent; bind wraps a view that already
 * exists. bind throws a NullPointerException naming the first child it cannot find.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class FilterCategoryLensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText text;

  private FilterCategoryLensBinding(@NonNull LinearLayout root, @NonNull ImageView image,
      @NonNull EditText text) {
    this.root = root;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FilterCategoryLensBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterCategoryLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(LayoutIds.view_filter_category_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterCategoryLensBinding bind(@NonNull View rootView) {
    int id;
    // id tracks which lookup is in progress so the failure path can name it.
    missingId: {
      id = IdResources.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdResources.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new FilterCategoryLensBinding((LinearLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
