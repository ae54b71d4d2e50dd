/*
 * Gives typed access to the document browser screen: a root CoordinatorLayout with a loading
 * indicator, a progress FrameLayout and a content FrameLayout. inflate turns the layout resource
 * into views and passes the root to bind. bind resolves the three children in order and stops at
 * the first absent one, throwing an exception with its resource name.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortavik.lens.customviews.loadindicator.LoadingIndicatorView;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class DocumentBrowserLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LoadingIndicatorView indicator;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout content;

  private DocumentBrowserLensBinding(@NonNull CoordinatorLayout root,
      @NonNull LoadingIndicatorView indicator, @NonNull FrameLayout progress,
      @NonNull FrameLayout content) {
    this.root = root;
    this.indicator = indicator;
    this.progress = progress;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static DocumentBrowserLensBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentBrowserLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and addView below does the attaching, so the returned root
    // is always the layout's own root view; a true flag with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.activity_document_browser_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentBrowserLensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and only the first missing view is reported.
      id = IdResources.indicator;
      LoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = IdResources.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = IdResources.tortavik_lens_lyt_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new DocumentBrowserLensBinding((CoordinatorLayout) rootView, indicator, progress,
          content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because id was set before each lookup, the message names exactly the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
