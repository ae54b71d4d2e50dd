/*
 * Binding base for a header layout with a single TextView, plus static factories that inflate the
 * snap_history_header layout into a concrete binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class BelriLiaHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerText;

  protected BelriLiaHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static BelriLiaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the library's default binding component, so
    // callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BelriLiaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through to inflation; with a null root the inflated view
    // has no parent and is not attached anywhere.
    return ViewDataBinding.<BelriLiaHeaderBinding>inflateInternal(inflater, R.layout.snap_history_header, root, attachToRoot, component);
  }
}
