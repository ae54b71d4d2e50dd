/*
 * Declares the views of a layout with a button, an icon and a label inside a container, plus a
 * bindable cash tracker view model field for subclasses to fill and read.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.binding.CashTrackerViewModel;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatTextView labelView;

  @Bindable
  protected CashTrackerViewModel mViewModel;

  protected ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout container, ImageView iconView, AppCompatTextView labelView) {
    // The four views are stored as given and never reassigned; the superclass keeps the root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.iconView = iconView;
    this.labelView = labelView;
  }
}
