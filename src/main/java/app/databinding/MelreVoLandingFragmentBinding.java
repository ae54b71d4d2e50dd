/*
 * Base binding for a landing fragment layout with a title, a subtitle and a content state view. It
 * also holds a bindable view model, set through an abstract setter and read through a plain
 * getter. The one-argument factory forwards the default component to the two-argument one, which
 * always inflates without a parent.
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

import app.melrevo.MelreVoLandingViewModel;
import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class MelreVoLandingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ContentStateView contentState;

  @Bindable
  protected MelreVoLandingViewModel viewModel;

  protected MelreVoLandingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView subtitle, ContentStateView contentState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.contentState = contentState;
  }

  /**
   * Abstract, so the generated subclass decides how the new view model reaches the views.
   */
  public abstract void setViewModel(@Nullable MelreVoLandingViewModel viewModel);

  @NonNull
  public static MelreVoLandingFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MelreVoLandingFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller must add the returned
    // root to its container.
    return ViewDataBinding.<MelreVoLandingFragmentBinding>inflateInternal(inflater, R.layout.missing_miles_landing_fragment, null, false, component);
  }

    @Nullable
    public MelreVoLandingViewModel getViewModel() {
        // Returns null until a subclass assigns the field.
        return viewModel;
    }
}
