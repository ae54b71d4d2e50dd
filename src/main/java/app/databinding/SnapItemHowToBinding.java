/*
 * Abstract binding for a how-to item: a CardView containing an icon ImageView and a label
 * TextView. Callers inflate it through the static methods, which differ only in whether the
 * default binding component is supplied automatically. Both return the typed binding, whose views
 * are stored as final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class SnapItemHowToBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  protected SnapItemHowToBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView iconImage, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @NonNull
  public static SnapItemHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapItemHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root means the layout params declared on the item's root are not applied, since there
    // is no parent to generate them.
    return ViewDataBinding.<SnapItemHowToBinding>inflateInternal(inflater, R.layout.snap_item_how_to, root, attachToRoot, component);
  }
}
