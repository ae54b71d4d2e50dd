/*
 * Abstract binding that holds a ContentStateView and an ImpressionsRecyclerView as public final
 * fields and has no bindable variable. The constructor passes the local field count to
 * ViewDataBinding and then stores both views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.contentstate.view.ContentStateView;
import com.fendatia.core.ui.recyclerview.ImpressionsRecyclerView;

public abstract class RewardsDreamFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ContentStateView contentState;

  @NonNull
  public final ImpressionsRecyclerView recyclerView;

  protected RewardsDreamFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateView contentState, ImpressionsRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.recyclerView = recyclerView;
  }
}
