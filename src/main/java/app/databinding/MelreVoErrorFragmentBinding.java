/*
 * Abstract binding for an error screen that holds a ContentStateView and a MelreVoErrorViewModel
 * variable. Subclasses implement setViewModel, getViewModel returns the field as last assigned,
 * and the static inflate methods build the layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melrevo.MelreVoErrorViewModel;
import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class MelreVoErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContentStateView contentState;

  @Bindable
  protected MelreVoErrorViewModel viewModel;

  protected MelreVoErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateView contentState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
  }

  public abstract void setViewModel(@Nullable MelreVoErrorViewModel viewModel);

  @NonNull
  public static MelreVoErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MelreVoErrorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<MelreVoErrorFragmentBinding>inflateInternal(inflater, R.layout.missing_miles_error_fragment, null, false, component);
  }

    @Nullable
    public MelreVoErrorViewModel getViewModel() {
        // Null until a model has been assigned.
        return viewModel;
    }
}
