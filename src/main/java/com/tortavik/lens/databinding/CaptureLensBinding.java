/*
 * Holds typed references to the capture screen's root CoordinatorLayout and its three required
 * children: a loading indicator, a progress container and a content container. inflate builds the
 * layout and passes its root to bind. bind looks up each child by id and fails fast, naming the
 * first one it cannot find.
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

/**
 * Instances come only from bind, so every field is non-null once a binding exists.
 */
public final class CaptureLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout root;

  @NonNull
  public final LoadingIndicatorView indicator;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final FrameLayout content;

  private CaptureLensBinding(@NonNull CoordinatorLayout root, @NonNull LoadingIndicatorView indicator,
      @NonNull FrameLayout progress, @NonNull FrameLayout content) {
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
  public static CaptureLensBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaptureLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView does it instead, so bind receives the layout's
    // own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_capture_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaptureLensBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out of this block leaves id holding
    // the view that was missing.
    missingId: {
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

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new CaptureLensBinding((CoordinatorLayout) rootView, indicator, progress, content);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
