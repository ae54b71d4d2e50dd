/*
 * Holds typed references to a screen made of a CoordinatorLayout with an app bar, a toolbar, a
 * filter view and a RecyclerView. inflate builds the screen from its layout resource and passes
 * the result to bind. bind looks up all four required children in turn and constructs the holder
 * only when every one is present. On the first missing child it throws with that child's resource
 * name. There is no container field; the root is reached only through getRoot.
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

public final class SelectCustomerProjectLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FilterView tagFilter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private SelectCustomerProjectLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView list, @NonNull FilterView tagFilter,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarLayout) {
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
  public static SelectCustomerProjectLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params while attach stays false; the root is added to
    // parent below only when attachToParent is true.
    View root = inflater.inflate((LayoutIds.fragment_select_customer_project_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCustomerProjectLensBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order list, tagFilter, toolbar, toolbar_layout, and id is set before each
    // one; for example, a layout that lacks both toolbar views reports toolbar, because the search
    // stops at the first failure.
    missingId: {
      id = IdResources.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdResources.tagFilter;
      // The generic lookup is assigned to FilterView, so a view with this id of another type
      // throws ClassCastException rather than reaching the missing-view path.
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

      // The root is cast to CoordinatorLayout only here, after all four lookups pass, so a wrong
      // root type shows up as ClassCastException only when every child is present.
      return new SelectCustomerProjectLensBinding((CoordinatorLayout) rootView, list, tagFilter,
          toolbar, toolbarLayout);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
