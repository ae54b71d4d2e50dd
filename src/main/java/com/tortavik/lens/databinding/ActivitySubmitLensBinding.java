/*
 * Holds typed references to the three child views of the activity_submit_lens layout and to its
 * CoordinatorLayout root. The inflate overloads build the view tree and hand it to bind. bind
 * looks up each child by id in a fixed order, then either returns a binding that holds all of them
 * or throws an exception naming the first id it could not find.
 */
package com.tortavik.lens.databinding;

import com.tortavik.lens.R;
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

public final class ActivitySubmitLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingIndicatorView indicator;

  @NonNull
  public final FrameLayout progress;

  /**
   * This field is filled from an id whose name differs from the field's name, so searching the
   * layout for "content" will not find the view.
   */
  @NonNull
  public final FrameLayout content;

  private ActivitySubmitLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingIndicatorView indicator, @NonNull FrameLayout progress,
      @NonNull FrameLayout content) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.progress = progress;
    this.content = content;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from XML are not applied and the
   * view is not attached anywhere.
   */
  @NonNull
  public static ActivitySubmitLensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets parent's layout params apply to
    // the root, and the attach choice is made below instead. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_submit_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitLensBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    // id is assigned before each lookup. Any new break must follow such an assignment, or Java's
    // definite-assignment rule rejects the read of id after the block.
    missingId: {
      id = R.id.indicator;
      LoadingIndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tortavik_lens_lyt_content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout. It
      // runs only after all three lookups have succeeded.
      return new ActivitySubmitLensBinding((CoordinatorLayout) rootView, indicator, progress,
          content);
    }
    // Reached only through a break, so id holds the id whose lookup returned null. getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
