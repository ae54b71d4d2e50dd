/*
 * Binds the notes layout under a CoordinatorLayout root: a Button, two TextInputEditText fields
 * with a TextInputLayout each, a MaterialToolbar and an AppBarLayout. inflate creates the tree
 * from LayoutIds.fragment_notes_lens, and bind resolves seven ids in constructor order. It returns
 * a binding whose fields are all non-null, or throws for the first id not found. getRoot hands
 * back the root view that bind was given.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class NotesLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnExtraData;

  /**
   * The field names use an edt prefix while the ids use edit_ (edit_external_id here), so search
   * the layout by the id, not by the field name.
   */
  @NonNull
  public final TextInputEditText edtExternalId;

  /**
   * The TextInputLayout and its edit text are separate lookups with separate ids. A layout can
   * lose one and keep the other, and bind then reports just that one.
   */
  @NonNull
  public final TextInputLayout edtExternalIdLyt;

  @NonNull
  public final TextInputEditText edtTextNotes;

  @NonNull
  public final TextInputLayout edtTextNotesLyt;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private NotesLensBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnExtraData,
      @NonNull TextInputEditText edtExternalId, @NonNull TextInputLayout edtExternalIdLyt,
      @NonNull TextInputEditText edtTextNotes, @NonNull TextInputLayout edtTextNotesLyt,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.btnExtraData = btnExtraData;
    this.edtExternalId = edtExternalId;
    this.edtExternalIdLyt = edtExternalIdLyt;
    this.edtTextNotes = edtTextNotes;
    this.edtTextNotesLyt = edtTextNotesLyt;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps the returned view the inflated root. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(LayoutIds.fragment_notes_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesLensBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If both text fields were missing, id would still be IdResources.edit_external_id when the
    // block is left, because lookups stop at the first null.
    missingId: {
      id = IdResources.btn_extra_data;
      Button btnExtraData = ViewBindings.findChildViewById(rootView, id);
      if (btnExtraData == null) {
        break missingId;
      }

      id = IdResources.edit_external_id;
      TextInputEditText edtExternalId = ViewBindings.findChildViewById(rootView, id);
      if (edtExternalId == null) {
        break missingId;
      }

      id = IdResources.edit_external_id_lyt;
      TextInputLayout edtExternalIdLyt = ViewBindings.findChildViewById(rootView, id);
      if (edtExternalIdLyt == null) {
        break missingId;
      }

      id = IdResources.edit_text_notes;
      TextInputEditText edtTextNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtTextNotes == null) {
        break missingId;
      }

      id = IdResources.edit_text_notes_lyt;
      TextInputLayout edtTextNotesLyt = ViewBindings.findChildViewById(rootView, id);
      if (edtTextNotesLyt == null) {
        break missingId;
      }

      // Shares IdResources.toolbar with other bindings in this package. The search covers only
      // this rootView, so it finds this layout's toolbar.
      id = IdResources.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = IdResources.toolbar_layout;
      AppBarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all seven views were found; any other root type
      // fails here with ClassCastException.
      return new NotesLensBinding((CoordinatorLayout) rootView, btnExtraData, edtExternalId,
          edtExternalIdLyt, edtTextNotes, edtTextNotesLyt, toolbar, toolbarLayout);
    }
    // getResourceName turns the failing id into its resource name; it throws if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
