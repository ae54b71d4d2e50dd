/*
 * Abstract binding for a detail layout. The constructor receives nine views that are already
 * located, including the TileGridBinding of an included layout, and keeps them as public final
 * fields for callers to read. The three bindable values sit in protected fields and are set
 * through the abstract setters, so an instance must come from a subclass that decides how each new
 * value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.screens.DranotoProductViewModel;
import com.fendatia.modules.partners.data.dao.result.Dranoto;

/**
 * Holds the views of the e-voucher detail layout plus three bound variables: partner availability,
 * the Dranoto and the product view model.
 */
public abstract class DranoToDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailsText;

  /**
   * This is the binding of an included layout, not a plain view, so that layout's own variables
   * and rebinds belong to this object.
   */
  @NonNull
  public final TileGridBinding includedBinding;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected boolean isPartnerAvailable;

  @Bindable
  protected Dranoto dranoto;

  @Bindable
  protected DranotoProductViewModel productViewModel;

  protected DranoToDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button actionButton, CardView cardView, GridLayout gridLayout,
      ImageView imageView, TextView subtitleText, TextView detailsText, TileGridBinding includedBinding,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.gridLayout = gridLayout;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
    this.detailsText = detailsText;
    this.includedBinding = includedBinding;
    this.footerText = footerText;
  }

  public abstract void setIsPartnerAvailable(boolean isPartnerAvailable);

  /**
   * The setter is spelled setDranoTo with this casing while the field is dranoto, and callers must
   * use that spelling.
   */
  public abstract void setDranoTo(@Nullable Dranoto dranoto);

  public abstract void setProductViewModel(@Nullable DranotoProductViewModel productViewModel);
}
