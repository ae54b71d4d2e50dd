/*
 * Gives typed access to the settings bottom sheet layout: twenty-one child views located by id,
 * plus the CoordinatorLayout root. The root is exposed both through getRoot and through the public
 * container field. inflate builds the tree and hands it to bind, but a caller holding an already
 * inflated view can call bind directly. bind searches for the children in the order the fields are
 * declared and stops at the first missing one, throwing an exception that names it. The binding
 * only holds references: it sets no listeners and reads or changes no switch state.
 */
package com.tortavik.lens.databinding;

import com.tortavik.lens.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

public final class BottomsheetSettingsLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout afterScanCloseCameraContainer;

  @NonNull
  public final LinearLayout browseContainer;

  /**
   * Although it is named as a button, the view found under btn_browse is typed as a LinearLayout,
   * so only View and LinearLayout methods are available on it.
   */
  @NonNull
  public final LinearLayout browseButton;

  @NonNull
  public final MaterialCardView collectUpfrontCard;

  @NonNull
  public final MaterialCardView configurationCard;

  @NonNull
  public final MaterialCardView featuresCard;

  @NonNull
  public final MaterialCardView importCard;

  /**
   * This is not a child view: bind stores the root itself here, so container and getRoot() return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout container;

  /**
   * Each Switch field is bound to the switch_* id matching its name. Nothing in this class sets or
   * reads their checked state; that is left to the caller.
   */
  @NonNull
  public final Switch switchAfterCloseCamera;

  @NonNull
  public final Switch switchAutoBlurDetection;

  @NonNull
  public final Switch switchAutoDocumentDetectCrop;

  @NonNull
  public final Switch switchAutoGlareDetection;

  @NonNull
  public final Switch switchAutoLightDetection;

  @NonNull
  public final Switch switchBackup;

  @NonNull
  public final Switch switchCollectCategory;

  @NonNull
  public final Switch switchCollectCostCodes;

  @NonNull
  public final Switch switchCollectExternalId;

  @NonNull
  public final Switch switchCollectNotes;

  @NonNull
  public final Switch switchCollectProject;

  @NonNull
  public final Switch switchCollectTag;

  @NonNull
  public final Switch switchHandsFree;

  /**
   * This field is filled from an id whose name differs from the field's name. Nothing here sets
   * its text.
   */
  @NonNull
  public final TextView versionText;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null. Many parameters share the same type, so a swapped argument in the
   * call at the end of bind would still compile and silently bind the wrong view to a field.
   */
  private BottomsheetSettingsLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout afterScanCloseCameraContainer,
      @NonNull LinearLayout browseContainer, @NonNull LinearLayout browseButton,
      @NonNull MaterialCardView collectUpfrontCard, @NonNull MaterialCardView configurationCard,
      @NonNull MaterialCardView featuresCard, @NonNull MaterialCardView importCard,
      @NonNull CoordinatorLayout container, @NonNull Switch switchAfterCloseCamera,
      @NonNull Switch switchAutoBlurDetection, @NonNull Switch switchAutoDocumentDetectCrop,
      @NonNull Switch switchAutoGlareDetection, @NonNull Switch switchAutoLightDetection,
      @NonNull Switch switchBackup, @NonNull Switch switchCollectCategory,
      @NonNull Switch switchCollectCostCodes, @NonNull Switch switchCollectExternalId,
      @NonNull Switch switchCollectNotes, @NonNull Switch switchCollectProject,
      @NonNull Switch switchCollectTag, @NonNull Switch switchHandsFree,
      @NonNull TextView versionText) {
    this.rootView = rootView;
    this.afterScanCloseCameraContainer = afterScanCloseCameraContainer;
    this.browseContainer = browseContainer;
    this.browseButton = browseButton;
    this.collectUpfrontCard = collectUpfrontCard;
    this.configurationCard = configurationCard;
    this.featuresCard = featuresCard;
    this.importCard = importCard;
    this.container = container;
    this.switchAfterCloseCamera = switchAfterCloseCamera;
    this.switchAutoBlurDetection = switchAutoBlurDetection;
    this.switchAutoDocumentDetectCrop = switchAutoDocumentDetectCrop;
    this.switchAutoGlareDetection = switchAutoGlareDetection;
    this.switchAutoLightDetection = switchAutoLightDetection;
    this.switchBackup = switchBackup;
    this.switchCollectCategory = switchCollectCategory;
    this.switchCollectCostCodes = switchCollectCostCodes;
    this.switchCollectExternalId = switchCollectExternalId;
    this.switchCollectNotes = switchCollectNotes;
    this.switchCollectProject = switchCollectProject;
    this.switchCollectTag = switchCollectTag;
    this.switchHandsFree = switchHandsFree;
    this.versionText = versionText;
  }

  /**
   * Returns the same CoordinatorLayout object as the container field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument overload exists here. Inflating with attach set to false still
   * applies parent's layout params to the root. When attachToParent is true, parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static BottomsheetSettingsLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_settings_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty-one lookups succeed; otherwise id still holds the id
   * that failed. For example, if switch_backup is absent, every lookup through
   * switch_auto_light_detection succeeds. id is then set to switch_backup, that lookup returns
   * null, and the break leaves id at that value, so the thrown message ends with that resource's
   * name.
   */
  @NonNull
  public static BottomsheetSettingsLensBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // id is assigned before each lookup. Any break added later must come after such an assignment,
    // or the read of id after the block fails Java's definite-assignment check.
    missingId: {
      id = R.id.after_scan_close_camera_container;
      LinearLayout afterScanCloseCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (afterScanCloseCameraContainer == null) {
        break missingId;
      }

      id = R.id.browse_container;
      LinearLayout browseContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseContainer == null) {
        break missingId;
      }

      id = R.id.btn_browse;
      LinearLayout browseButton = ViewBindings.findChildViewById(rootView, id);
      if (browseButton == null) {
        break missingId;
      }

      id = R.id.collect_upfront_card;
      MaterialCardView collectUpfrontCard = ViewBindings.findChildViewById(rootView, id);
      if (collectUpfrontCard == null) {
        break missingId;
      }

      id = R.id.configuration_card;
      MaterialCardView configurationCard = ViewBindings.findChildViewById(rootView, id);
      if (configurationCard == null) {
        break missingId;
      }

      id = R.id.features_card;
      MaterialCardView featuresCard = ViewBindings.findChildViewById(rootView, id);
      if (featuresCard == null) {
        break missingId;
      }

      id = R.id.import_card;
      MaterialCardView importCard = ViewBindings.findChildViewById(rootView, id);
      if (importCard == null) {
        break missingId;
      }

      // The root cast sits between lookups and does not touch id. A root that is not a
      // CoordinatorLayout throws ClassCastException here, but only after the first seven lookups
      // have passed.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.switch_after_close_camera;
      Switch switchAfterCloseCamera = ViewBindings.findChildViewById(rootView, id);
      if (switchAfterCloseCamera == null) {
        break missingId;
      }

      id = R.id.switch_auto_blur_detection;
      Switch switchAutoBlurDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoBlurDetection == null) {
        break missingId;
      }

      id = R.id.switch_auto_document_detect_crop;
      Switch switchAutoDocumentDetectCrop = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoDocumentDetectCrop == null) {
        break missingId;
      }

      id = R.id.switch_auto_glare_detection;
      Switch switchAutoGlareDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoGlareDetection == null) {
        break missingId;
      }

      id = R.id.switch_auto_light_detection;
      Switch switchAutoLightDetection = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoLightDetection == null) {
        break missingId;
      }

      id = R.id.switch_backup;
      Switch switchBackup = ViewBindings.findChildViewById(rootView, id);
      if (switchBackup == null) {
        break missingId;
      }

      id = R.id.switch_collect_category;
      Switch switchCollectCategory = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectCategory == null) {
        break missingId;
      }

      id = R.id.switch_collect_cost_codes;
      Switch switchCollectCostCodes = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectCostCodes == null) {
        break missingId;
      }

      id = R.id.switch_collect_external_id;
      Switch switchCollectExternalId = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectExternalId == null) {
        break missingId;
      }

      id = R.id.switch_collect_notes;
      Switch switchCollectNotes = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectNotes == null) {
        break missingId;
      }

      id = R.id.switch_collect_project;
      Switch switchCollectProject = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectProject == null) {
        break missingId;
      }

      id = R.id.switch_collect_tag;
      Switch switchCollectTag = ViewBindings.findChildViewById(rootView, id);
      if (switchCollectTag == null) {
        break missingId;
      }

      id = R.id.switch_hands_free;
      Switch switchHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (switchHandsFree == null) {
        break missingId;
      }

      id = R.id.txt_tortavik_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. That cast cannot fail at this
      // point, since the same cast already succeeded above.
      return new BottomsheetSettingsLensBinding((CoordinatorLayout) rootView,
          afterScanCloseCameraContainer, browseContainer, browseButton, collectUpfrontCard,
          configurationCard, featuresCard, importCard, container, switchAfterCloseCamera,
          switchAutoBlurDetection, switchAutoDocumentDetectCrop, switchAutoGlareDetection,
          switchAutoLightDetection, switchBackup, switchCollectCategory, switchCollectCostCodes,
          switchCollectExternalId, switchCollectNotes, switchCollectProject, switchCollectTag,
          switchHandsFree, versionText);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so callers are not forced to catch it. A layout that lacks a
    // required view fails at the moment bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
