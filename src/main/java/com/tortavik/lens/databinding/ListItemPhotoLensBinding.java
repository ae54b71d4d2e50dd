/*
 * Binds a row whose FrameLayout root holds a single pinch-zoom photo view and keeps a typed
 * reference to it. inflate builds the layout and delegates to bind; bind finds the photo by id and
 * constructs the holder. Unlike the row bindings with a container field, the root appears only
 * through getRoot.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavik.lens.customviews.pinchview.ImageViewPinchZoom;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class ListItemPhotoLensBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageViewPinchZoom photo;

  private ListItemPhotoLensBinding(@NonNull FrameLayout rootView,
      @NonNull ImageViewPinchZoom photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPhotoLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params without adding it; the flag
    // below decides whether it is added.
    View root = inflater.inflate((LayoutIds.list_item_photo_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPhotoLensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = IdResources.img_photo;
      // The generic lookup is assigned to ImageViewPinchZoom, so a view with this id of another
      // type throws ClassCastException here instead of breaking out.
      ImageViewPinchZoom photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds, so a non-FrameLayout root fails at
      // this point.
      return new ListItemPhotoLensBinding((FrameLayout) rootView, photo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
