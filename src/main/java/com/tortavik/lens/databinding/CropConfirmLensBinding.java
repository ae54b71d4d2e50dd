/*
 * Binds the views of the crop-confirm layout to typed final fields, so callers reach them without
 * casts or repeated lookups. inflate builds the view tree from
 * LayoutIds.fragment_crop_confirm_lens, attaches it if asked, and hands the root to bind. bind
 * looks up thirty child ids in a fixed order and then either builds the binding or throws. In a
 * built binding every public field refers to a view found under the root, and getRoot returns that
 * root as a CoordinatorLayout. The class only holds references: it sets no listeners, text,
 * adapters or other state on the views.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

/**
 * Final, with a private constructor, so instances come only from inflate or bind, and both of them
 * pass through the full set of lookups.
 */
public final class CropConfirmLensBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the ViewBinding root to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout bottomBackground;

  @NonNull
  public final ImageButton btnStitch;

  /**
   * A ComposeView rather than a Button: it draws nothing until a caller gives it composable
   * content, and this binding never does.
   */
  @NonNull
  public final ComposeView btnSubmit;

  @NonNull
  public final TextView close;

  /**
   * Seven FloatingActionButton fields start here, each bound from its own id. All lookups finish
   * before the constructor stores any field, so none of these can be null in a built binding.
   */
  @NonNull
  public final FloatingActionButton fbAdd;

  @NonNull
  public final FloatingActionButton fbCategory;

  @NonNull
  public final FloatingActionButton fbCostCode;

  @NonNull
  public final FloatingActionButton fbExtraData;

  @NonNull
  public final FloatingActionButton fbProject;

  @NonNull
  public final FloatingActionButton fbSubmit;

  @NonNull
  public final FloatingActionButton fbTag;

  /**
   * Only the RecyclerView reference is exposed; nothing in this class gives it an adapter.
   */
  @NonNull
  public final RecyclerView listPhotos;

  @NonNull
  public final LinearLayout lyBtnSubmit;

  @NonNull
  public final LinearLayout lyCategory;

  @NonNull
  public final LinearLayout lyCostCodes;

  @NonNull
  public final LinearLayout lyExtraData;

  @NonNull
  public final LinearLayout lyProject;

  @NonNull
  public final LinearLayout lySubmit;

  @NonNull
  public final LinearLayout lyTag;

  @NonNull
  public final RelativeLayout rlFloatMenu;

  @NonNull
  public final LinearLayout snackbar;

  @NonNull
  public final TextView textViewStitch;

  /**
   * Looked up by IdResources.toolbar, an id the other bindings in this package also use. Each
   * lookup searches only under its own root, so the shared id does not reach across layouts.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvCostCode;

  @NonNull
  public final TextView tvExtraData;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores each view in the order bind passes it. With thirty-one parameters, many of the same
   * type, swapping two same-typed arguments still compiles but puts views in the wrong fields, so
   * this list and the call in bind must stay aligned.
   */
  private CropConfirmLensBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout bottom,
      @NonNull LinearLayout bottomBackground, @NonNull ImageButton btnStitch,
      @NonNull ComposeView btnSubmit, @NonNull TextView close, @NonNull FloatingActionButton fbAdd,
      @NonNull FloatingActionButton fbCategory, @NonNull FloatingActionButton fbCostCode,
      @NonNull FloatingActionButton fbExtraData, @NonNull FloatingActionButton fbProject,
      @NonNull FloatingActionButton fbSubmit, @NonNull FloatingActionButton fbTag,
      @NonNull RecyclerView listPhotos, @NonNull LinearLayout lyBtnSubmit,
      @NonNull LinearLayout lyCategory, @NonNull LinearLayout lyCostCodes,
      @NonNull LinearLayout lyExtraData, @NonNull LinearLayout lyProject,
      @NonNull LinearLayout lySubmit, @NonNull LinearLayout lyTag,
      @NonNull RelativeLayout rlFloatMenu, @NonNull LinearLayout snackbar,
      @NonNull TextView textViewStitch, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCategory, @NonNull TextView tvCostCode, @NonNull TextView tvExtraData,
      @NonNull TextView tvProject, @NonNull TextView tvSubmit, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.bottomBackground = bottomBackground;
    this.btnStitch = btnStitch;
    this.btnSubmit = btnSubmit;
    this.close = close;
    this.fbAdd = fbAdd;
    this.fbCategory = fbCategory;
    this.fbCostCode = fbCostCode;
    this.fbExtraData = fbExtraData;
    this.fbProject = fbProject;
    this.fbSubmit = fbSubmit;
    this.fbTag = fbTag;
    this.listPhotos = listPhotos;
    this.lyBtnSubmit = lyBtnSubmit;
    this.lyCategory = lyCategory;
    this.lyCostCodes = lyCostCodes;
    this.lyExtraData = lyExtraData;
    this.lyProject = lyProject;
    this.lySubmit = lySubmit;
    this.lyTag = lyTag;
    this.rlFloatMenu = rlFloatMenu;
    this.snackbar = snackbar;
    this.textViewStitch = textViewStitch;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvCostCode = tvCostCode;
    this.tvExtraData = tvExtraData;
    this.tvProject = tvProject;
    this.tvSubmit = tvSubmit;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * The parent, if given, supplies only layout params for the inflated root. Either way bind runs
   * on the new root, so a layout missing any required id throws from here.
   */
  @NonNull
  public static CropConfirmLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_crop_confirm_lens, parent, false);
    // Attaching by addView, instead of passing true to inflate, keeps root the inflated view,
    // because LayoutInflater returns the parent when it attaches. When attachToParent is true,
    // parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view that was inflated from this layout elsewhere. Lookups stop at the first
   * null, so only one missing id is reported. Example: if bottom and bottom_background are found
   * but btn_stitch and close are both absent, id still holds IdResources.btn_stitch when the block
   * is left, and only that name appears.
   */
  @NonNull
  public static CropConfirmLensBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves this block with break. The only other exit is the return inside
    // it, so the code after the block runs only when id names a view that was not found.
    missingId: {
      id = IdResources.bottom;
      // findChildViewById returns null, not an exception, when no view under rootView has the id.
      // The typed local is filled through an unchecked generic cast, so a view with the right id
      // but the wrong class fails with ClassCastException, not with the missing-view error.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = IdResources.bottom_background;
      LinearLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = IdResources.btn_stitch;
      ImageButton btnStitch = ViewBindings.findChildViewById(rootView, id);
      if (btnStitch == null) {
        break missingId;
      }

      id = IdResources.btn_submit;
      ComposeView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = IdResources.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = IdResources.fbAdd;
      FloatingActionButton fbAdd = ViewBindings.findChildViewById(rootView, id);
      if (fbAdd == null) {
        break missingId;
      }

      id = IdResources.fbCategory;
      FloatingActionButton fbCategory = ViewBindings.findChildViewById(rootView, id);
      if (fbCategory == null) {
        break missingId;
      }

      id = IdResources.fbCostCode;
      FloatingActionButton fbCostCode = ViewBindings.findChildViewById(rootView, id);
      if (fbCostCode == null) {
        break missingId;
      }

      id = IdResources.fbExtraData;
      FloatingActionButton fbExtraData = ViewBindings.findChildViewById(rootView, id);
      if (fbExtraData == null) {
        break missingId;
      }

      id = IdResources.fbProject;
      FloatingActionButton fbProject = ViewBindings.findChildViewById(rootView, id);
      if (fbProject == null) {
        break missingId;
      }

      id = IdResources.fbSubmit;
      FloatingActionButton fbSubmit = ViewBindings.findChildViewById(rootView, id);
      if (fbSubmit == null) {
        break missingId;
      }

      id = IdResources.fbTag;
      FloatingActionButton fbTag = ViewBindings.findChildViewById(rootView, id);
      if (fbTag == null) {
        break missingId;
      }

      id = IdResources.list_photos;
      RecyclerView listPhotos = ViewBindings.findChildViewById(rootView, id);
      if (listPhotos == null) {
        break missingId;
      }

      id = IdResources.lyBtnSubmit;
      LinearLayout lyBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lyBtnSubmit == null) {
        break missingId;
      }

      id = IdResources.lyCategory;
      LinearLayout lyCategory = ViewBindings.findChildViewById(rootView, id);
      if (lyCategory == null) {
        break missingId;
      }

      id = IdResources.lyCostCodes;
      LinearLayout lyCostCodes = ViewBindings.findChildViewById(rootView, id);
      if (lyCostCodes == null) {
        break missingId;
      }

      id = IdResources.lyExtraData;
      LinearLayout lyExtraData = ViewBindings.findChildViewById(rootView, id);
      if (lyExtraData == null) {
        break missingId;
      }

      id = IdResources.lyProject;
      LinearLayout lyProject = ViewBindings.findChildViewById(rootView, id);
      if (lyProject == null) {
        break missingId;
      }

      id = IdResources.lySubmit;
      LinearLayout lySubmit = ViewBindings.findChildViewById(rootView, id);
      if (lySubmit == null) {
        break missingId;
      }

      id = IdResources.lyTag;
      LinearLayout lyTag = ViewBindings.findChildViewById(rootView, id);
      if (lyTag == null) {
        break missingId;
      }

      id = IdResources.rlFloatMenu;
      RelativeLayout rlFloatMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlFloatMenu == null) {
        break missingId;
      }

      id = IdResources.snackbar;
      LinearLayout snackbar = ViewBindings.findChildViewById(rootView, id);
      if (snackbar == null) {
        break missingId;
      }

      id = IdResources.textViewStitch;
      TextView textViewStitch = ViewBindings.findChildViewById(rootView, id);
      if (textViewStitch == null) {
        break missingId;
      }

      id = IdResources.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdResources.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = IdResources.tvCostCode;
      TextView tvCostCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCostCode == null) {
        break missingId;
      }

      id = IdResources.tvExtraData;
      TextView tvExtraData = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraData == null) {
        break missingId;
      }

      id = IdResources.tvProject;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = IdResources.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = IdResources.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast of rootView happens here, after
      // the lookups, so a layout whose top element is not a CoordinatorLayout fails with
      // ClassCastException only once every id has been found.
      return new CropConfirmLensBinding((CoordinatorLayout) rootView, bottom, bottomBackground,
          btnStitch, btnSubmit, close, fbAdd, fbCategory, fbCostCode, fbExtraData, fbProject,
          fbSubmit, fbTag, listPhotos, lyBtnSubmit, lyCategory, lyCostCodes, lyExtraData, lyProject,
          lySubmit, lyTag, rlFloatMenu, snackbar, textViewStitch, toolbar, tvCategory, tvCostCode,
          tvExtraData, tvProject, tvSubmit, tvTag);
    }
    // getResourceName turns the failing id into its full resource name for the message. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatch between layout and binding surfaces here, at bind time, instead of later as a
    // null field at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
