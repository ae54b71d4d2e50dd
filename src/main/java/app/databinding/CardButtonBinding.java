/*
 * Abstract binding for a card layout that exposes its button, card, frame, image and label views
 * as final fields and holds an InfoDialogViewModel. The constructor only stores the views it is
 * given. The abstract setViewModel sets the model, and getViewModel returns whatever is currently
 * in mViewModel, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.dialog.InfoDialogViewModel;

public abstract class CardButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView labelView;

  /**
   * Protected so concrete bindings can assign it from setViewModel; it stays null until one does.
   */
  @Bindable
  protected InfoDialogViewModel mViewModel;

  protected CardButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardView cardView, FrameLayout frameLayout, ImageView imageView,
      TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.labelView = labelView;
  }

  public abstract void setViewModel(@Nullable InfoDialogViewModel viewModel);

  @Nullable
  public InfoDialogViewModel getViewModel() {
    return mViewModel;
  }
}
