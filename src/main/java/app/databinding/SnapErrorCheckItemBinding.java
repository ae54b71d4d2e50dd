/*
 * Abstract binding for a row holding a single message TextView. The inflate methods build the
 * layout under an optional parent; the three-argument form fills in the default binding component
 * and delegates to the deprecated four-argument form.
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

public abstract class SnapErrorCheckItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  protected SnapErrorCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static SnapErrorCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapErrorCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root right away. With false, root only supplies
    // layout params and the caller adds the view, as RecyclerView adapters require.
    return ViewDataBinding.<SnapErrorCheckItemBinding>inflateInternal(inflater, R.layout.snap_error_check_item, root, attachToRoot, component);
  }
}
