/*
 * Binds four child views of the finger-crop layout (a MaterialButton, a CropImageView, an
 * ImageView and a PaintCropView) into final fields under a RelativeLayout root. inflate builds the
 * tree from LayoutIds.fragment_finger_crop_lens and passes its root to bind. bind resolves the ids
 * in order and throws, naming the first one that is absent.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.tortavik.lens.customviews.fingercropview.PaintCropView;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class FingerCropLensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from IdResources.btn_save, so the field name and the layout id differ, and renaming one
   * does not rename the other.
   */
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CropImageView cropImageView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PaintCropView paintCropView;

  private FingerCropLensBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton saveButton, @NonNull CropImageView cropImageView,
      @NonNull ImageView imageView, @NonNull PaintCropView paintCropView) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.cropImageView = cropImageView;
    this.imageView = imageView;
    this.paintCropView = paintCropView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerCropLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching happens below, so that inflate still
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.fragment_finger_crop_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerCropLensBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // The first id not found ends the block, and only that id is reported.
    missingId: {
      id = IdResources.btn_save;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = IdResources.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = IdResources.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = IdResources.paintCropView;
      PaintCropView paintCropView = ViewBindings.findChildViewById(rootView, id);
      if (paintCropView == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a RelativeLayout. It runs only after
      // all four lookups have succeeded.
      return new FingerCropLensBinding((RelativeLayout) rootView, saveButton, cropImageView,
          imageView, paintCropView);
    }
    // id still holds the failed lookup. For example, it is IdResources.crop_image_view when
    // btn_save is present but the crop view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
