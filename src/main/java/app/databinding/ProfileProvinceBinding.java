/*
 * Abstract binding for a province screen that holds one RecyclerView and a
 * ProfileProvinceViewModel, with static factories that inflate the profile_province_fragment
 * layout. Both factories inflate with no parent and attachToRoot false, so the returned root has
 * no parent until the caller adds it somewhere.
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

import com.fendatia.R;

import profile.province.ProfileProvinceViewModel;

public abstract class ProfileProvinceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected ProfileProvinceViewModel viewModel;

  protected ProfileProvinceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ProfileProvinceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the library's default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileProvinceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no parent layout params are applied at inflation, so the root's own
    // layout attributes take effect only once it is added to a container.
    return ViewDataBinding.<ProfileProvinceBinding>inflateInternal(inflater, R.layout.profile_province_fragment, null, false, component);
  }

  public abstract void setViewModel(@Nullable ProfileProvinceViewModel viewModel);

    @Nullable
    public ProfileProvinceViewModel getViewModel() {
        return viewModel;
    }
}
