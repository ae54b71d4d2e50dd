/*
 * Base binding for a row with an image and a linear container, both set once by the constructor.
 * It also carries a protected bindable icon-and-text model for subclasses and declares no setter
 * for it here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.IconTextModel;

public abstract class ImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected IconTextModel mViewModel;

  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
  }
}
