/*
 * Abstract binding for the province selection fragment layout. It exposes the layout's
 * RecyclerView and a bindable ProvinceSelectViewModel, and its static inflate helpers create the
 * concrete binding from the layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.select.ProvinceSelectViewModel;
import com.fendatia.R;

public abstract class LocationProvincesFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProvinceSelectViewModel viewModel;

  protected LocationProvincesFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ProvinceSelectViewModel viewModel);

  @Nullable
  public ProvinceSelectViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LocationProvincesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the app-wide default component from DataBindingUtil to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationProvincesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates location_provinces_fragment with no parent and without attaching, so the caller
    // must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<LocationProvincesFragmentBinding>inflateInternal(inflater, R.layout.location_provinces_fragment, null, false, component);
  }
}
