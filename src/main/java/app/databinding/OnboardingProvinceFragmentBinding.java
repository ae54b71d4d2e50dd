/*
 * Abstract binding for a province list screen that exposes a title, a RecyclerView and a
 * FrameLayout, and carries an OnboardingProvincesViewModel. The views are fixed at construction.
 * The abstract setViewModel sets the model, and getViewModel returns it, possibly as null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.onboarding2.OnboardingProvincesViewModel;

public abstract class OnboardingProvinceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout frameLayout;

  @Bindable
  protected OnboardingProvincesViewModel viewModel;

  protected OnboardingProvinceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, RecyclerView recyclerView, FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.frameLayout = frameLayout;
  }

  public abstract void setViewModel(@Nullable OnboardingProvincesViewModel viewModel);

  @Nullable
  public OnboardingProvincesViewModel getViewModel() {
    return viewModel;
  }
}
