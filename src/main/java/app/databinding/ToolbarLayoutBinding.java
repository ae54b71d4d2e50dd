/*
 * Abstract binding that exposes a LinearLayout and a Toolbar as public final fields. The
 * constructor stores both after handing the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }
}
