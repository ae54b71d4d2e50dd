/*
 * Abstract binding for the FAQ screen's recycler view and toolbar, with static inflate methods
 * that build it from the snap_faq_fragment layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;

public abstract class SnapFaqFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  protected SnapFaqFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  /**
   * Inflates with no parent, so the root is not attached and its XML layout parameters are not
   * applied until the caller adds it to a container.
   */
  @NonNull
  public static SnapFaqFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but with an explicit binding component passed to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static SnapFaqFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnapFaqFragmentBinding>inflateInternal(inflater, R.layout.snap_faq_fragment, null, false, component);
  }
}
