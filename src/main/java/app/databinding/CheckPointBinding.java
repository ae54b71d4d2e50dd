/*
 * Abstract binding that exposes a CheckPointProgressBar and its LinearLayout container as final
 * fields set once in the constructor; it holds no view model, so nothing here reacts to model
 * changes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.CheckPointProgressBar;

public abstract class CheckPointBinding extends ViewDataBinding {
  @NonNull
  public final CheckPointProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  protected CheckPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckPointProgressBar progressBar, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
  }
}
