/*
 * Holds a checkpoint progress bar and a linear layout, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.CheckPointProgressBar;

public abstract class CheckPointBinding2 extends ViewDataBinding {
  @NonNull
  public final CheckPointProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  protected CheckPointBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CheckPointProgressBar progressBar, LinearLayout container) {
    // Both views are stored as given and cannot be replaced later, since the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
  }
}
