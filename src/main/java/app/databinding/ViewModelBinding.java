/*
 * Base binding for a row that shows a title, a subtitle, two icons and a divider, with a
 * TravelEventItem slot for its data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.TravelEventItem;

public abstract class ViewModelBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View divider;

  @Bindable
  protected TravelEventItem viewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView leftIcon, ImageView rightIcon, TextView subtitle, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.divider = divider;
  }

}
