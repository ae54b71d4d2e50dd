/*
 * Base binding for a layout that pairs a checkpoint progress bar with a LinearLayout container. It
 * holds both views and declares no variables, so it carries no state beyond them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.CheckPointProgressBar;

public abstract class CheckPointProgressBinding extends ViewDataBinding {
  @NonNull
  public final CheckPointProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  protected CheckPointProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckPointProgressBar progressBar, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
  }
}
