/*
 * Abstract binding base that keeps a LinearLayout named container and a bindable ErrorDialogModel.
 * Its constructor forwards the framework arguments to ViewDataBinding and stores the view it is
 * given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ErrorDialogModel;

public abstract class ContainerModelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected ErrorDialogModel mViewModel;

  protected ContainerModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
