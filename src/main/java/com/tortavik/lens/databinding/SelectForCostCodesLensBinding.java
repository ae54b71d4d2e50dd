/*
 * Holds typed references to a list screen built on a CoordinatorLayout with an app bar, a toolbar,
 * a filter view, a RecyclerView and an empty-state section. inflate builds the screen and
 * delegates to bind. bind finds the children in a fixed order and wraps the empty-state view in
 * its own DescriptionItemBinding before the private constructor stores everything. A missing child
 * stops bind at once with an exception naming that child. The root appears only through getRoot.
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

public final class SelectForCostCodesLensBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FilterView filterView;

  @NonNull
  public final RecyclerView list;

  /**
   * Unlike the other fields this holds a nested binding, not a view, so callers reach the
   * empty-state children through it.
   */
  @NonNull
  public final DescriptionItemBinding lytEmpty;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarLayout;

  private SelectForCostCodesLensBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FilterView filterView, @NonNull RecyclerView list,
      @NonNull DescriptionItemBinding lytEmpty, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.filterView = filterView;
    this.list = list;
    this.lytEmpty = lytEmpty;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectForCostCodesLensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent; the flag below
    // alone decides whether it is added.
    View root = inflater.inflate((LayoutIds.fragment_select_for_cost_codes_lens), parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectForCostCodesLensBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so a break reports the first absent child in
    // the order filterView, list, lyt_empty, toolbar, toolbar_layout; for example, a missing
    // lyt_empty is reported even if the toolbar is also absent.
    missingId: {
      id = IdResources.filterView;
      FilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = IdResources.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = IdResources.lyt_empty;
      // The empty-state child is found as a plain View because its own binding, not this method,
      // decides which type it must be.
      View lytEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lytEmpty == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before the toolbar lookups, and
      // no try surrounds it, so any exception it throws leaves this method before the remaining
      // lookups.
      DescriptionItemBinding binding_lytEmpty = DescriptionItemBinding.bind(lytEmpty);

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

      // The root is cast to CoordinatorLayout only here, after every child has been found, so a
      // wrong root type fails with ClassCastException at this point.
      return new SelectForCostCodesLensBinding((CoordinatorLayout) rootView, filterView, list,
          binding_lytEmpty, toolbar, toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
