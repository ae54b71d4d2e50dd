/*
 * Declares the title, subtitle and hint texts and the location fetching view of a screen, with a
 * bindable location view model that subclasses set and the getter reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.snap.locationfetch.LocationViewModel;
import com.fendatia.modules.welcome.locationfetching.view.LocationFetchingView;

public abstract class LocationFetchingBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final LocationFetchingView locationView;

  @Bindable
  protected LocationViewModel mViewModel;

  protected LocationFetchingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView hintView,
      LocationFetchingView locationView) {
    // Views are kept in final fields, so a binding always points at the views it was built with.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
    this.locationView = locationView;
  }

  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    return mViewModel;
  }
}
