/*
 * Base binding for a pull-to-refresh layout that holds the SwipeRefreshLayout and a recycler view,
 * both stored once by the constructor. It declares no bindable variables or inflate helpers.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendatia.core.ui.recyclerview.AriMilesMainRecyclerView;

public abstract class SwipeRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AriMilesMainRecyclerView recyclerView;

  protected SwipeRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeRefresh, AriMilesMainRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }
}
