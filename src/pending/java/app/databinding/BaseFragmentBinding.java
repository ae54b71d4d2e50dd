package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Declares no view fields and no variables, so only the root view is reachable.
 */
public abstract class BaseFragmentBinding extends ViewDataBinding {
  protected BaseFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
