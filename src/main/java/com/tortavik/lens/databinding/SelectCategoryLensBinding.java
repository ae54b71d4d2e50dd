/*
 * Binds a RecyclerView, a FilterView, a MaterialToolbar and an AppBarLayout from the
 * category-selection layout under a CoordinatorLayout root. It looks up the same four ids as
 * SelectAndAddTagsLensBinding, but inflate builds from LayoutIds.fragment_select_category_lens.
 * bind checks the ids in order and either returns a binding with every field set or throws, naming
 * the first one missing.
 */
package com.tortavik.lens.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.tortavik.lens.customviews.filterview.FilterView;

import app.resource.ids.IdResources;
import app.resource.ids.LayoutIds;

public final class SelectCategoryLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  /**
   * Bound from IdResources.tagFilter, with the same field name and type as in the tags binding.
   */
  @NonNull
  public final FilterView tagFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private SelectCategoryLensBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView list,
      @NonNull FilterView tagFilter, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.list = list;
    this.tagFilter = tagFilter;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; addView attaches the root afterwards when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_select_category_lens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryLensBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still set to that lookup's id, for example
    // IdResources.tagFilter when list exists but the filter does not.
    missingId: {
      id = IdResources.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdResources.tagFilter;
      FilterView tagFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagFilter == null) {
        break missingId;
      }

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

      // The CoordinatorLayout cast runs only after every lookup succeeded.
      return new SelectCategoryLensBinding((CoordinatorLayout) rootView, list, tagFilter, toolbar,
          toolbarLayout);
    }
    // getResourceName turns the failing id into its resource name for the message, and throws if
    // these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
