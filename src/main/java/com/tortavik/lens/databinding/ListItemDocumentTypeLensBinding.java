/*
 * Wraps a list row whose root is a RelativeLayout holding one document-type text, and keeps typed
 * references to both. inflate builds the row from its layout resource and then calls bind; bind
 * also works alone on a row inflated elsewhere. bind requires the text view to exist before the
 * private constructor stores it. The same root object is held as rootView for getRoot and as
 * container.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class ListItemDocumentTypeLensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView documentType;

  private ListItemDocumentTypeLensBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView documentType) {
    this.rootView = rootView;
    this.container = container;
    this.documentType = documentType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDocumentTypeLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; attachment is left to the flag below.
    View root = inflater.inflate((LayoutIds.list_item_document_type_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDocumentTypeLensBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, any break here means txt_document_type was not found, and id
    // already holds that value for the error message.
    missingId: {
      // A root that is not a RelativeLayout makes this cast throw ClassCastException before the
      // text lookup.
      RelativeLayout container = (RelativeLayout) rootView;

      id = IdResources.txt_document_type;
      TextView documentType = ViewBindings.findChildViewById(rootView, id);
      if (documentType == null) {
        break missingId;
      }

      return new ListItemDocumentTypeLensBinding((RelativeLayout) rootView, container,
          documentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
