/*
 * Binds an existing stitching preview layout: a RelativeLayout root with a CardView, an ImageView
 * for the preview picture and a ScrollView, each found by id. bind is the only way to create this
 * binding, since there is no inflate method. The first missing child ends the search with a
 * NullPointerException that names it.
 */
package com.tortavik.lens.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;

public final class StitchingPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout container;

  private StitchingPreviewBinding(@NonNull RelativeLayout root, @NonNull CardView cardView,
      @NonNull ImageView previewImage, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.cardView = cardView;
    this.previewImage = previewImage;
    this.scrollView = scrollView;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static StitchingPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order, and id always holds the one being checked.
      id = IdResources.card_view_stitching;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = IdResources.iv_preview_stitching;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = IdResources.rl_preview_stitching;
      // The id rl_preview_stitching must resolve to a ScrollView; a view of any other type fails
      // with ClassCastException at this assignment.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The container field is the root view itself, so container and getRoot() refer to the same
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new StitchingPreviewBinding((RelativeLayout) rootView, cardView, previewImage,
          scrollView, container);
    }
    // Reached only when a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
