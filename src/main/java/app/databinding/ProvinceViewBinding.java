/*
 * Abstract binding for a view with a FrameLayout, a background View, an ImageView and a TextView,
 * all kept in public final fields. Its inflate methods take a parent and an attach flag and pass
 * both through to inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class ProvinceViewBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * frameLayout comes before backgroundView here, unlike the field order; each parameter is
   * assigned by name.
   */
  protected ProvinceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, View backgroundView, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.backgroundView = backgroundView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @NonNull
  public static ProvinceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProvinceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If a parent is given but attachToParent is false, the parent only supplies layout params and
    // the caller adds the view.
    return ViewDataBinding.<ProvinceViewBinding>inflateInternal(inflater, R.layout.province_view, parent, attachToParent, component);
  }
}
