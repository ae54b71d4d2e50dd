/*
 * Abstract binding for a single store text item, inflated from the snap_item_store layout through
 * the data binding library.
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

public abstract class SnapItemStoreBinding extends ViewDataBinding {

  protected SnapItemStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView storeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeText = storeText;
  }

  @NonNull
  public final TextView storeText;

  @NonNull
  public static SnapItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, which is the overload most callers need.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnapItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library generated for it,
    // and the cast depends on that layout mapping to this type.
    return ViewDataBinding.<SnapItemStoreBinding>inflateInternal(inflater, R.layout.snap_item_store, root, attachToRoot, component);
  }
}
