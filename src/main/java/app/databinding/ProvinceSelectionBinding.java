/*
 * Declares the abstract base of a province row binding, which holds the ProvinceView and a
 * bindable ProvinceItemViewModel and leaves setViewModel to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.onboarding2.ProvinceItemViewModel;

import com.fendatia.modules.welcome.onboarding.ProvinceView;

/**
 * Binding of R.layout.onboarding_location_province_row: one province of the onboarding list, a
 * ProvinceView bound to a ProvinceItemViewModel (implemented by ProvinceBinding).
 */
public abstract class ProvinceSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ProvinceView provinceView;

  @Bindable
  protected ProvinceItemViewModel mViewModel;

  /**
   * The province view comes from the subclass after its views are mapped; the base only stores it
   * and passes the rest to ViewDataBinding.
   */
  protected ProvinceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProvinceView provinceView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.provinceView = provinceView;
  }

  public abstract void setViewModel(@Nullable ProvinceItemViewModel viewModel);
}
