/*
 * Binds the views of the fragment_capture_lens layout to typed, final fields, so callers reach
 * each camera-screen widget without doing their own lookups. inflate builds the hierarchy from the
 * layout resource and hands its root to bind. bind looks up every required child ID under that
 * root and constructs the binding only once all of them are found. The included stitching layout
 * is bound through StitchingPreviewBinding.bind and held as a nested binding. A missing ID stops
 * the lookup at once and surfaces as a NullPointerException naming that ID's resource, so a
 * returned binding holds no null view field.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

import com.tortavik.lens.helpers.BoxCanvasView;

/**
 * Every view field is public and final, so callers read widgets directly and a binding cannot be
 * re-pointed at another hierarchy; instances come from inflate or bind, since the constructor is
 * private.
 */
public final class CaptureLensFragmentBinding implements ViewBinding {
  /**
   * Same object as the View passed to bind, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar autoCaptureProgressBar;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final CardView circleGalleryCard;

  @NonNull
  public final ConstraintLayout cameraControls;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ImageView cameraPreviewBitmap;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final ImageView circleGalleryImage;

  @NonNull
  public final CardView counterPhotosContainer;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final FrameLayout closeIconFrame;

  @NonNull
  public final FrameLayout emptyIconFrame;

  @NonNull
  public final FrameLayout flashlightFrame;

  @NonNull
  public final ToggleButton flashlightToggle;

  @NonNull
  public final FrameLayout galleryFrame;

  @NonNull
  public final ImageButton galleryButton;

  @NonNull
  public final LinearLayout greenBoxLayout;

  @NonNull
  public final BoxCanvasView hudView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final FrameLayout loadingStub;

  /**
   * Holds a nested binding rather than a View: bind wraps the ly_stitching child with
   * StitchingPreviewBinding.bind, so views inside that layout are reached through this object's
   * own fields.
   */
  @NonNull
  public final StitchingPreviewBinding stitchingLayout;

  /**
   * Typed as ConstraintLayout and bound from the lyt_linear ID; if the view's class in the layout
   * changes, this field type has to change with it or the lookup's cast fails.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageButton optionsButton;

  @NonNull
  public final FrameLayout optionsIconFrame;

  @NonNull
  public final RecyclerView documentTypePickerList;

  @NonNull
  public final CardView rotateCard;

  @NonNull
  public final ImageView rotateIcon;

  @NonNull
  public final LinearLayout snackbarLayout;

  @NonNull
  public final TextView snackbarText;

  @NonNull
  public final ImageButton switchCameraButton;

  @NonNull
  public final TextView galleryCounterLabel;

  @NonNull
  public final ToggleButton zoomToggle;

  @NonNull
  public final LinearLayout zoomLayout;

  private CaptureLensFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar autoCaptureProgressBar, @NonNull LinearLayout bottomLayout,
      @NonNull ImageButton captureButton, @NonNull CardView circleGalleryCard,
      @NonNull ConstraintLayout cameraControls, @NonNull PreviewView cameraPreview,
      @NonNull ImageView cameraPreviewBitmap, @NonNull ImageButton cancelButton,
      @NonNull ImageView circleGalleryImage, @NonNull CardView counterPhotosContainer,
      @NonNull TextView closeText, @NonNull FrameLayout closeIconFrame,
      @NonNull FrameLayout emptyIconFrame, @NonNull FrameLayout flashlightFrame,
      @NonNull ToggleButton flashlightToggle, @NonNull FrameLayout galleryFrame,
      @NonNull ImageButton galleryButton, @NonNull LinearLayout greenBoxLayout,
      @NonNull BoxCanvasView hudView, @NonNull LinearLayout topLayout,
      @NonNull FrameLayout loadingStub, @NonNull StitchingPreviewBinding stitchingLayout,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageButton optionsButton,
      @NonNull FrameLayout optionsIconFrame, @NonNull RecyclerView documentTypePickerList,
      @NonNull CardView rotateCard, @NonNull ImageView rotateIcon,
      @NonNull LinearLayout snackbarLayout, @NonNull TextView snackbarText,
      @NonNull ImageButton switchCameraButton, @NonNull TextView galleryCounterLabel,
      @NonNull ToggleButton zoomToggle, @NonNull LinearLayout zoomLayout) {
    this.rootView = rootView;
    this.autoCaptureProgressBar = autoCaptureProgressBar;
    this.bottomLayout = bottomLayout;
    this.captureButton = captureButton;
    this.circleGalleryCard = circleGalleryCard;
    this.cameraControls = cameraControls;
    this.cameraPreview = cameraPreview;
    this.cameraPreviewBitmap = cameraPreviewBitmap;
    this.cancelButton = cancelButton;
    this.circleGalleryImage = circleGalleryImage;
    this.counterPhotosContainer = counterPhotosContainer;
    this.closeText = closeText;
    this.closeIconFrame = closeIconFrame;
    this.emptyIconFrame = emptyIconFrame;
    this.flashlightFrame = flashlightFrame;
    this.flashlightToggle = flashlightToggle;
    this.galleryFrame = galleryFrame;
    this.galleryButton = galleryButton;
    this.greenBoxLayout = greenBoxLayout;
    this.hudView = hudView;
    this.topLayout = topLayout;
    this.loadingStub = loadingStub;
    this.stitchingLayout = stitchingLayout;
    this.linearLayout = linearLayout;
    this.optionsButton = optionsButton;
    this.optionsIconFrame = optionsIconFrame;
    this.documentTypePickerList = documentTypePickerList;
    this.rotateCard = rotateCard;
    this.rotateIcon = rotateIcon;
    this.snackbarLayout = snackbarLayout;
    this.snackbarText = snackbarText;
    this.switchCameraButton = switchCameraButton;
    this.galleryCounterLabel = galleryCounterLabel;
    this.zoomToggle = zoomToggle;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the root the binding was created from; after inflate with attachToParent false, this
   * is the view the caller still has to add to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing attachToParent true needs a non-null parent, because parent.addView is then called
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static CaptureLensFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind expects; passing parent still lets the root's layout
    // parameters be generated from it.
    View root = inflater.inflate(LayoutIds.fragment_capture_lens, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned root as the layout root while still honouring
      // the caller's request to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureLensFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the ID of the failed lookup is still readable after
    // break; each step overwrites it just before its own lookup.
    int id;
    // Every failed lookup breaks out of this block, skipping the constructor and falling through
    // to the throw below; the only other way out is the return at its end.
    missingId: {
      // Lookups run in the alphabetical order of the ID names, not in field order, and the chain
      // stops at the first absent ID. For example, if both btn_capture and hud are absent,
      // btn_capture is reached first and only it is named in the exception.
      id = IdResources.auto_capture_progress_bar;
      // findChildViewById searches the descendants of rootView, and its result is cast to the
      // declared type. A view with the right ID but the wrong class therefore fails with
      // ClassCastException instead of reaching the null check.
      ProgressBar autoCaptureProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (autoCaptureProgressBar == null) {
        break missingId;
      }

      id = IdResources.bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = IdResources.btn_capture;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = IdResources.btn_circle_gallery;
      CardView circleGalleryCard = ViewBindings.findChildViewById(rootView, id);
      if (circleGalleryCard == null) {
        break missingId;
      }

      id = IdResources.btn_gallery;
      ImageButton galleryButton = ViewBindings.findChildViewById(rootView, id);
      if (galleryButton == null) {
        break missingId;
      }

      id = IdResources.btn_zoom;
      ToggleButton zoomToggle = ViewBindings.findChildViewById(rootView, id);
      if (zoomToggle == null) {
        break missingId;
      }

      id = IdResources.camera_controls;
      ConstraintLayout cameraControls = ViewBindings.findChildViewById(rootView, id);
      if (cameraControls == null) {
        break missingId;
      }

      id = IdResources.camera_preview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreview == null) {
        break missingId;
      }

      id = IdResources.camera_preview_bitmap;
      ImageView cameraPreviewBitmap = ViewBindings.findChildViewById(rootView, id);
      if (cameraPreviewBitmap == null) {
        break missingId;
      }

      id = IdResources.cancel;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = IdResources.chk_flashlight;
      ToggleButton flashlightToggle = ViewBindings.findChildViewById(rootView, id);
      if (flashlightToggle == null) {
        break missingId;
      }

      id = IdResources.counterPhotosContainer;
      CardView counterPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (counterPhotosContainer == null) {
        break missingId;
      }

      id = IdResources.fl_close_icon;
      FrameLayout closeIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (closeIconFrame == null) {
        break missingId;
      }

      id = IdResources.fl_empty_icon;
      FrameLayout emptyIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (emptyIconFrame == null) {
        break missingId;
      }

      id = IdResources.fl_flashlight;
      FrameLayout flashlightFrame = ViewBindings.findChildViewById(rootView, id);
      if (flashlightFrame == null) {
        break missingId;
      }

      id = IdResources.fl_gallery;
      FrameLayout galleryFrame = ViewBindings.findChildViewById(rootView, id);
      if (galleryFrame == null) {
        break missingId;
      }

      id = IdResources.fl_options_icon;
      FrameLayout optionsIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (optionsIconFrame == null) {
        break missingId;
      }

      id = IdResources.hud;
      BoxCanvasView hudView = ViewBindings.findChildViewById(rootView, id);
      if (hudView == null) {
        break missingId;
      }

      id = IdResources.image_circle_gallery;
      ImageView circleGalleryImage = ViewBindings.findChildViewById(rootView, id);
      if (circleGalleryImage == null) {
        break missingId;
      }

      id = IdResources.loading_stub;
      FrameLayout loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      id = IdResources.ly_stitching;
      // Fetched as a plain View because only its presence is checked here; the typed views inside
      // it are resolved by the nested binding.
      View ly_stitching = ViewBindings.findChildViewById(rootView, id);
      if (ly_stitching == null) {
        break missingId;
      }
      // The nested binding is built right away, before lyt_linear and the later IDs are checked;
      // if one of those later lookups fails, this nested binding is dropped along with everything
      // else.
      StitchingPreviewBinding stitchingPreviewBinding = StitchingPreviewBinding.bind(ly_stitching);

      id = IdResources.lyt_linear;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = IdResources.lyt_linear_green_box;
      LinearLayout greenBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (greenBoxLayout == null) {
        break missingId;
      }

      id = IdResources.options;
      ImageButton optionsButton = ViewBindings.findChildViewById(rootView, id);
      if (optionsButton == null) {
        break missingId;
      }

      id = IdResources.recycle_view_document_type_picker;
      RecyclerView documentTypePickerList = ViewBindings.findChildViewById(rootView, id);
      if (documentTypePickerList == null) {
        break missingId;
      }

      id = IdResources.rotate_card_view;
      CardView rotateCard = ViewBindings.findChildViewById(rootView, id);
      if (rotateCard == null) {
        break missingId;
      }

      id = IdResources.rotate_icon;
      ImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = IdResources.snackbar;
      LinearLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }

      id = IdResources.snackbar_text;
      TextView snackbarText = ViewBindings.findChildViewById(rootView, id);
      if (snackbarText == null) {
        break missingId;
      }

      id = IdResources.switch_camera;
      ImageButton switchCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (switchCameraButton == null) {
        break missingId;
      }

      id = IdResources.textViewClose;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = IdResources.top;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = IdResources.tv_gallery_counter_label;
      TextView galleryCounterLabel = ViewBindings.findChildViewById(rootView, id);
      if (galleryCounterLabel == null) {
        break missingId;
      }

      id = IdResources.zoom;
      LinearLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once every ID has resolved. The arguments
      // must follow the constructor's parameter order, not the lookup order above.
      return new CaptureLensFragmentBinding((ConstraintLayout) rootView, autoCaptureProgressBar,
          bottomLayout, captureButton, circleGalleryCard, cameraControls, cameraPreview,
          cameraPreviewBitmap, cancelButton, circleGalleryImage, counterPhotosContainer, closeText,
          closeIconFrame, emptyIconFrame, flashlightFrame, flashlightToggle, galleryFrame,
          galleryButton, greenBoxLayout, hudView, topLayout, loadingStub, stitchingPreviewBinding,
          linearLayout, optionsButton, optionsIconFrame, documentTypePickerList, rotateCard,
          rotateIcon, snackbarLayout, snackbarText, switchCameraButton, galleryCounterLabel,
          zoomToggle, zoomLayout);
    }
    // Reached only through break, so id still holds the ID whose lookup returned null.
    // getResourceName turns it into the package:type/entry form for the message; for example, a
    // missing btn_capture yields a name ending in id/btn_capture.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partially bound object: either every view was found or this
    // exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
