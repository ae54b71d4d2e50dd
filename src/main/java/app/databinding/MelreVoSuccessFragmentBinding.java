/*
 * Abstract binding for a success screen layout, with static inflate helpers and a getter for its
 * view model. Callers use the one-argument inflate, which forwards to the deprecated overload with
 * the default component. They then set the model through the abstract setter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.melrevo.MelreVoSuccessViewModel;
import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Exposes the missing-miles success screen's ContentStateView and message text, plus a bindable
 * MelreVoSuccessViewModel.
 */
public abstract class MelreVoSuccessFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContentStateView contentStateView;

  @NonNull
  public final TextView messageText;

  @Bindable
  protected MelreVoSuccessViewModel viewModel;

  protected MelreVoSuccessFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ContentStateView contentStateView, TextView messageText) {
    // The three framework arguments go to ViewDataBinding, and the two views, already located, are
    // kept as public fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentStateView = contentStateView;
    this.messageText = messageText;
  }

  public abstract void setViewModel(@Nullable MelreVoSuccessViewModel viewModel);

  @NonNull
  public static MelreVoSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MelreVoSuccessFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout resource is missing_miles_success_fragment. No parent is passed and
    // attachToParent is false, so the returned root is detached until the caller attaches it.
    return ViewDataBinding.<MelreVoSuccessFragmentBinding>inflateInternal(inflater, R.layout.missing_miles_success_fragment, null, false, component);
  }

    @Nullable
    public MelreVoSuccessViewModel getViewModel() {
        return viewModel;
    }
}
