/*
 * Binds the reward product detail screen to a ProductDetailsViewModel. setViewModel stores the
 * model, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock and reads every value from the model
 * in one pass, or uses defaults when the model is null. It turns the model's booleans into
 * View.VISIBLE or View.GONE and then pushes text, visibility, images, tags and five click
 * listeners to the views. The listener objects are created on first use, kept in fields, and
 * retargeted to the current model on each pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.binding.adapters.ViewBindingAdapters;
import app.rewards.adapter.RewardsProductsAdapter;
import app.screens.ProductDetailsViewModel;
import app.screens.ProductTagDisplay;

import java.util.List;

public class RewardsDetailBinding extends ViewPagerBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
  @Nullable
  private static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // These two views have no binding tag, so mapBindings places them by ID in slots 29 and 30;
    // the other views come from binding tags. Their tags are not cleared in the constructor.
    VIEW_IDS.put(R.id.content_rewards_contentState, 29);
    VIEW_IDS.put(R.id.card_view, 30);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final TextView bonusMilesText;
  @NonNull
  private final LinearLayout inStockContainer;
  @NonNull
  private final Button tierQualifierButton;
  @NonNull
  private final TextView outOfStockText;
  @NonNull
  private final Button readDescriptionButton;
  @NonNull
  private final View originalPriceDivider;
  @NonNull
  private final Button specificationsButton;
  @NonNull
  private final TextView taxLabelText;
  @NonNull
  private final RelativeLayout redeemContainer;
  @NonNull
  private final FrameLayout productTagsFrame;
  // listeners
  private ReadDescriptionClickListener readDescriptionListener;
  private SpecificationsClickListener specificationsListener;
  private RedeemClickListener redeemListener;
  private TierQualifierClickListener tierQualifierListener;
  private TermsClickListener termsListener;
  @NonNull
  private final CardView cardView2;
  @NonNull
  private final TextView shippingText;
  @NonNull
  private final TextView regularPriceText;
  @NonNull
  private final TextView tierQualifierGoldText;
  @NonNull
  private final ImageView productImage;
  @NonNull
  private final LinearLayout tierExplanationContainer;
  @NonNull
  private final FrameLayout tierBackgroundFrame;
  @NonNull
  private final TextView originalPriceLabel;
  @NonNull
  private final Button redeemOnWebsiteButton;
  @NonNull
  private final View specificationsDivider;
  @NonNull
  private final Button termsButton;
  @NonNull
  private final TextView discountPercentageText;
  @NonNull
  private final TextView tierTitleText;
  @NonNull
  private final View descriptionDivider;
  @NonNull
  private final TextView productNameText;
  /**
   * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
   */
  private long mDirtyFlags = -1L;

  public RewardsDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  /**
   * Each entry from mapBindings is cast to its expected view type, so a layout where a slot holds
   * a different kind of view fails here with ClassCastException.
   */
  private RewardsDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass keeps the views in slots 30, 29, 14, 6 and 3. originalPriceText,
    // recyclerView and viewPager, used below, come from that call.
    super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[30]
            , (ContentStateView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
    );
    // Each tagged view has its binding tag cleared once its reference is held. titleView,
    // recyclerView and viewPager are cleared through the superclass fields.
    this.titleView.setTag(null);
    this.bonusMilesText = (android.widget.TextView) bindings[16];
    this.bonusMilesText.setTag(null);
    this.inStockContainer = (android.widget.LinearLayout) bindings[13];
    this.inStockContainer.setTag(null);
    this.tierQualifierButton = (android.widget.Button) bindings[20];
    this.tierQualifierButton.setTag(null);
    this.outOfStockText = (android.widget.TextView) bindings[12];
    this.outOfStockText.setTag(null);
    this.readDescriptionButton = (android.widget.Button) bindings[22];
    this.readDescriptionButton.setTag(null);
    this.originalPriceDivider = (android.view.View) bindings[11];
    this.originalPriceDivider.setTag(null);
    this.specificationsButton = (android.widget.Button) bindings[24];
    this.specificationsButton.setTag(null);
    this.taxLabelText = (android.widget.TextView) bindings[18];
    this.taxLabelText.setTag(null);
    this.redeemContainer = (android.widget.RelativeLayout) bindings[27];
    this.redeemContainer.setTag(null);
    this.productTagsFrame = (android.widget.FrameLayout) bindings[5];
    this.productTagsFrame.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cardView2 = (androidx.cardview.widget.CardView) bindings[1];
    this.cardView2.setTag(null);
    this.shippingText = (android.widget.TextView) bindings[7];
    this.shippingText.setTag(null);
    this.regularPriceText = (android.widget.TextView) bindings[17];
    this.regularPriceText.setTag(null);
    this.tierQualifierGoldText = (android.widget.TextView) bindings[21];
    this.tierQualifierGoldText.setTag(null);
    this.productImage = (android.widget.ImageView) bindings[2];
    this.productImage.setTag(null);
    this.tierExplanationContainer = (android.widget.LinearLayout) bindings[19];
    this.tierExplanationContainer.setTag(null);
    this.tierBackgroundFrame = (android.widget.FrameLayout) bindings[8];
    this.tierBackgroundFrame.setTag(null);
    this.originalPriceLabel = (android.widget.TextView) bindings[10];
    this.originalPriceLabel.setTag(null);
    this.redeemOnWebsiteButton = (android.widget.Button) bindings[28];
    this.redeemOnWebsiteButton.setTag(null);
    this.specificationsDivider = (android.view.View) bindings[25];
    this.specificationsDivider.setTag(null);
    this.termsButton = (android.widget.Button) bindings[26];
    this.termsButton.setTag(null);
    this.discountPercentageText = (android.widget.TextView) bindings[15];
    this.discountPercentageText.setTag(null);
    this.tierTitleText = (android.widget.TextView) bindings[9];
    this.tierTitleText.setTag(null);
    this.descriptionDivider = (android.view.View) bindings[23];
    this.descriptionDivider.setTag(null);
    this.productNameText = (android.widget.TextView) bindings[4];
    this.productNameText.setTag(null);
    this.recyclerView.setTag(null);
    this.viewPager.setTag(null);
    // setRootTag records this binding on the root, and invalidateAll then marks everything dirty
    // and schedules the first executeBindings.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for invalidate-all and 0x1 for a new view model; every later check in
      // executeBindings masks both with 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only the viewModel variable id is handled; an object of another type for that id fails at
    // the cast.
    if (BR.viewModel == variableId) {
      setViewModel((ProductDetailsViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ProductDetailsViewModel ViewModel) {
    // The model is written before the flag is set and the rebind is requested, so the scheduled
    // executeBindings reads the new model. notifyPropertyChanged lets observers of this binding
    // see the change.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copying and clearing the flags under the same lock means a setViewModel that arrives during
    // this pass sets 0x1 again and gets its own rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Read once into a local so every getter in this pass uses the same model, even if
    // setViewModel runs meanwhile.
    ProductDetailsViewModel viewModel = this.viewModel;
    // For example, 0x1 after setViewModel or 0x2 after invalidateAll both give a nonzero value
    // here and cause a full read and apply.
    long viewModelDirty = dirtyFlags & 0x3L;
    // holds the final price for the format call, then the original price text
    Object viewModelPrice = null;
    String viewModelShippingText;
    int viewModelTierBackground;
    int descriptionDividerVisibility;
    int specificationsDividerVisibility;
    int specificationsVisibility;
    String regularPriceFormatted;
    int viewModelBonusMilesLabelVisibility;
    int viewModelTagVisibility;
    int descriptionVisibility;
    int viewModelShowTierTitle;
    int termsAndCondVisibility;
    int viewModelTierQualifierGoldVisibility;
    int imagesPagerVisibility;
    int viewModelShowShipping;
    int viewModelTierTitle;
    String viewModelRedeemOnWebsiteButtonText;
    List<ProductTagDisplay> viewModelProductTags;
    int viewModelShowDiscountPercentage;
    int inStockVisibility;
    ReadDescriptionClickListener readDescriptionClickListener;
    TermsClickListener termsClickListener;
    RedeemClickListener redeemClickListener;
    String viewModelName;
    int outOfStockVisibility;
    String viewModelBonusMilesLabel;
    int singleImageVisibility;
    int viewModelOriginalPriceVisibility;
    String viewModelDiscountPercentage;
    TierQualifierClickListener tierQualifierClickListener;
    String viewModelPrimaryImageUrl;
    int viewModelShowTaxLabel;
    int viewModelTierExplanationVisibility;
    SpecificationsClickListener specificationsClickListener;
    int viewModelDiscountPercentageLabelVisibility;

    // All values are read together whenever either bit is set; this binding does not track which
    // model property changed.
    if (viewModelDirty != 0L) {
      boolean viewModelDescriptionDividerVisible;
      boolean viewModelSpecificationsDividerVisible;
      boolean viewModelSpecificationsVisible;
      boolean viewModelTermsAndCondVisible;
      boolean viewModelSingleImage;
      Object viewModelOriginalPrice;
      boolean viewModelDescriptionVisible;
      boolean viewModelOutOfStock;
      // Each listener is reused from its field and retargeted to this model, so a rebind never
      // allocates a second listener of the same kind.
      if (viewModel != null) {
        // read viewModel::goToReadDescription
        readDescriptionClickListener = readDescriptionListener;
        if (readDescriptionClickListener == null) {
          readDescriptionClickListener = new ReadDescriptionClickListener();
          readDescriptionListener = readDescriptionClickListener;
        }
        readDescriptionClickListener = readDescriptionClickListener.setValue(viewModel);
        // read viewModel::goToSpecifications
        specificationsClickListener = specificationsListener;
        if (specificationsClickListener == null) {
          specificationsClickListener = new SpecificationsClickListener();
          specificationsListener = specificationsClickListener;
        }
        specificationsClickListener = specificationsClickListener.setValue(viewModel);
        // read viewModel::onRedeemInWebsite
        redeemClickListener = redeemListener;
        if (redeemClickListener == null) {
          redeemClickListener = new RedeemClickListener();
          redeemListener = redeemClickListener;
        }
        redeemClickListener = redeemClickListener.setValue(viewModel);
        // Each getter is called once per pass. Booleans are kept locally and turned into
        // visibilities below, while the int getters are used directly as visibility values.
        viewModelOutOfStock = viewModel.isOutOfStock();
        viewModelBonusMilesLabelVisibility = viewModel.getBonusMilesLabelVisibility();
        viewModelPrimaryImageUrl = viewModel.getPrimaryImageUrl();
        viewModelShippingText = viewModel.getShippingText();
        viewModelTagVisibility = viewModel.getTagVisibility();
        viewModelDescriptionVisible = viewModel.isDescriptionVisible();
        viewModelPrice = viewModel.getFinalPrice();
        viewModelShowTierTitle = viewModel.getShowTierTitle();
        viewModelDiscountPercentageLabelVisibility = viewModel.getDiscountPercentageLabelVisibility();
        viewModelDescriptionDividerVisible = viewModel.isDescriptionDividerVisible();
        viewModelBonusMilesLabel = viewModel.getBonusMilesLabel();
        viewModelSpecificationsDividerVisible = viewModel.isSpecificationsDividerVisible();
        viewModelShowTaxLabel = viewModel.getShowTaxLabel();
        viewModelTierQualifierGoldVisibility = viewModel.getTierQualifierGoldVisibility();
        // read viewModel::goToTierQualifier
        tierQualifierClickListener = tierQualifierListener;
        if (tierQualifierClickListener == null) {
          tierQualifierClickListener = new TierQualifierClickListener();
          tierQualifierListener = tierQualifierClickListener;
        }
        tierQualifierClickListener = tierQualifierClickListener.setValue(viewModel);
        viewModelOriginalPriceVisibility = viewModel.getOriginalPriceVisibility();
        viewModelShowShipping = viewModel.getShowShipping();
        viewModelDiscountPercentage = viewModel.getDiscountPercentage();
        viewModelTierTitle = viewModel.getTierTitle();
        viewModelSpecificationsVisible = viewModel.isSpecificationsVisible();
        viewModelTierExplanationVisibility = viewModel.getTierExplanationVisibility();
        viewModelRedeemOnWebsiteButtonText = viewModel.getRedeemOnWebsiteButtonText();
        // read viewModel::goToTermsAndCond
        termsClickListener = termsListener;
        if (termsClickListener == null) {
          termsClickListener = new TermsClickListener();
          termsListener = termsClickListener;
        }
        termsClickListener = termsClickListener.setValue(viewModel);
        viewModelTierBackground = viewModel.getTierBackground();
        viewModelTermsAndCondVisible = viewModel.isTermsAndCondVisible();
        viewModelProductTags = viewModel.getProductTags();
        viewModelSingleImage = viewModel.isSingleImage();
        viewModelShowDiscountPercentage = viewModel.getShowDiscountPercentage();
        viewModelOriginalPrice = viewModel.getOriginalPrice();
        viewModelName = viewModel.getName();
      } else {
        readDescriptionClickListener = null;
        termsClickListener = null;
        tierQualifierClickListener = null;
        specificationsClickListener = null;
        redeemClickListener = null;
        viewModelName = null;
        viewModelPrimaryImageUrl = null;
        viewModelShippingText = null;
        viewModelBonusMilesLabel = null;
        viewModelDiscountPercentage = null;
        viewModelRedeemOnWebsiteButtonText = null;
        viewModelProductTags = null;
        viewModelOriginalPrice = null;
        viewModelTierBackground = 0;
        viewModelOutOfStock = false;
        viewModelBonusMilesLabelVisibility = 0;
        viewModelTagVisibility = 0;
        viewModelDescriptionVisible = false;
        viewModelShowTierTitle = 0;
        viewModelDiscountPercentageLabelVisibility = 0;
        viewModelDescriptionDividerVisible = false;
        viewModelSpecificationsDividerVisible = false;
        viewModelShowTaxLabel = 0;
        viewModelTierQualifierGoldVisibility = 0;
        viewModelOriginalPriceVisibility = 0;
        viewModelShowShipping = 0;
        viewModelTierTitle = 0;
        viewModelSpecificationsVisible = false;
        viewModelTierExplanationVisibility = 0;
        viewModelTermsAndCondVisible = false;
        viewModelSingleImage = false;
        viewModelShowDiscountPercentage = 0;
      }
      // Each pair of bits records which side of a boolean was taken: out of stock adds 0x800 and
      // 0x80000, and in stock adds 0x400 and 0x40000. Only the 0x3 bits are tested when the views
      // are updated.
      if (viewModelDirty != 0L) {
        if (viewModelOutOfStock) {
          dirtyFlags = dirtyFlags | 0x800L | 0x80000L;
        } else {
          dirtyFlags = dirtyFlags | 0x400L | 0x40000L;
        }
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelDescriptionVisible ? 0x8000L : 0x4000L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelDescriptionDividerVisible ? 0x80L : 0x40L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelSpecificationsDividerVisible ? 0x8L : 0x4L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelSpecificationsVisible ? 0x200L : 0x100L;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= viewModelTermsAndCondVisible ? 0x2000L : 0x1000L;
      }
      // A single image adds 0x20 and 0x20000; several images add 0x10 and 0x10000.
      if ((dirtyFlags & 0x3L) != 0) {
        if (viewModelSingleImage) {
          dirtyFlags = dirtyFlags | 0x20L | 0x20000L;
        } else {
          dirtyFlags = dirtyFlags | 0x10L | 0x10000L;
        }
      }
      // Stock state shows exactly one of the two containers.
      // For example, out of stock gives the in-stock container 8 and the out-of-stock text 0.
      inStockVisibility = viewModelOutOfStock ? View.GONE : View.VISIBLE;
      outOfStockVisibility = viewModelOutOfStock ? View.VISIBLE : View.GONE;
      // Here visibility comes from a boolean: true gives View.VISIBLE (0) and false gives
      // View.GONE (8).
      descriptionVisibility = viewModelDescriptionVisible ? View.VISIBLE : View.GONE;
      // The final price read above fills the regular-price format string, taken from
      // regularPriceText's resources. With a null model the argument is null.
      regularPriceFormatted = this.regularPriceText.getResources().getString(R.string.rewards_label_regularPrice_format, viewModelPrice);
      // The single-image card and the images pager are opposites: true gives the card 0 and the
      // pager 8.
      singleImageVisibility = viewModelSingleImage ? View.VISIBLE : View.GONE;
      descriptionDividerVisibility = viewModelDescriptionDividerVisible ? View.VISIBLE : View.GONE;
      specificationsDividerVisibility = viewModelSpecificationsDividerVisible ? View.VISIBLE : View.GONE;
      specificationsVisibility = viewModelSpecificationsVisible ? View.VISIBLE : View.GONE;
      termsAndCondVisibility = viewModelTermsAndCondVisible ? View.VISIBLE : View.GONE;
      imagesPagerVisibility = viewModelSingleImage ? View.GONE : View.VISIBLE;
      // From here on the variable no longer holds the final price. The later cast means the
      // original price has to be a CharSequence or null.
      viewModelPrice = viewModelOriginalPrice;
    } else {
      viewModelDiscountPercentage = null;
      viewModelBonusMilesLabel = null;
      regularPriceFormatted = null;
      viewModelShippingText = null;
      viewModelName = null;
      viewModelRedeemOnWebsiteButtonText = null;
      redeemClickListener = null;
      termsClickListener = null;
      specificationsClickListener = null;
      readDescriptionClickListener = null;
      tierQualifierClickListener = null;
      viewModelPrimaryImageUrl = null;
      viewModelProductTags = null;
      viewModelBonusMilesLabelVisibility = 0;
      inStockVisibility = 0;
      viewModelShowDiscountPercentage = 0;
      viewModelShowTaxLabel = 0;
      viewModelDiscountPercentageLabelVisibility = 0;
      outOfStockVisibility = 0;
      singleImageVisibility = 0;
      viewModelOriginalPriceVisibility = 0;
      viewModelTierExplanationVisibility = 0;
      viewModelTierQualifierGoldVisibility = 0;
      descriptionVisibility = 0;
      descriptionDividerVisibility = 0;
      specificationsVisibility = 0;
      specificationsDividerVisibility = 0;
      termsAndCondVisibility = 0;
      viewModelTagVisibility = 0;
      viewModelShowShipping = 0;
      viewModelTierBackground = 0;
      viewModelShowTierTitle = 0;
      viewModelTierTitle = 0;
      imagesPagerVisibility = 0;
    }
    // Every view is updated on each pass with the values computed above; no property is skipped on
    // its own.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, (CharSequence) viewModelPrice);
      // The original-price text is shown or hidden by the model's original-price visibility value.
      this.titleView.setVisibility(viewModelOriginalPriceVisibility);
      this.cardView2.setVisibility(singleImageVisibility);
      // The original-price label and its divider share the show-discount-percentage value, so they
      // appear and disappear together.
      this.originalPriceLabel.setVisibility(viewModelShowDiscountPercentage);
      this.originalPriceDivider.setVisibility(viewModelShowDiscountPercentage);
      this.outOfStockText.setVisibility(outOfStockVisibility);
      this.inStockContainer.setVisibility(inStockVisibility);
      TextViewBindingAdapter.setText(this.discountPercentageText, viewModelDiscountPercentage);
      this.discountPercentageText.setVisibility(viewModelDiscountPercentageLabelVisibility);
      TextViewBindingAdapter.setText(this.bonusMilesText, viewModelBonusMilesLabel);
      this.bonusMilesText.setVisibility(viewModelBonusMilesLabelVisibility);
      TextViewBindingAdapter.setText(this.regularPriceText, regularPriceFormatted);
      // The regular price follows the stock state, so it is hidden whenever the product is out of
      // stock.
      this.regularPriceText.setVisibility(inStockVisibility);
      this.taxLabelText.setVisibility(viewModelShowTaxLabel);
      this.tierExplanationContainer.setVisibility(viewModelTierExplanationVisibility);
      // The image is set through a static adapter method, which receives a null URL when no model
      // is bound.
      ViewBindingAdapters.setImageUrl(this.productImage, viewModelPrimaryImageUrl);
      // A null listener here removes any earlier click handler from the button.
      this.tierQualifierButton.setOnClickListener(tierQualifierClickListener);
      this.tierQualifierGoldText.setVisibility(viewModelTierQualifierGoldVisibility);
      this.readDescriptionButton.setOnClickListener(readDescriptionClickListener);
      this.readDescriptionButton.setVisibility(descriptionVisibility);
      this.descriptionDivider.setVisibility(descriptionDividerVisibility);
      this.specificationsButton.setOnClickListener(specificationsClickListener);
      this.specificationsButton.setVisibility(specificationsVisibility);
      this.specificationsDivider.setVisibility(specificationsDividerVisibility);
      this.termsButton.setOnClickListener(termsClickListener);
      this.termsButton.setVisibility(termsAndCondVisibility);
      // The redeem click handler sits on the whole container, while the button inside it only gets
      // its text.
      this.redeemContainer.setOnClickListener(redeemClickListener);
      TextViewBindingAdapter.setText(this.redeemOnWebsiteButton, viewModelRedeemOnWebsiteButtonText);
      TextViewBindingAdapter.setText(this.productNameText, viewModelName);
      this.productTagsFrame.setVisibility(viewModelTagVisibility);
      TextViewBindingAdapter.setText(this.shippingText, viewModelShippingText);
      this.shippingText.setVisibility(viewModelShowShipping);
      // The tier background is an int resource value set through a static adapter. The frame's
      // visibility is the model's show-tier-title value.
      ViewBindingAdapters.setBackgroundImageViewResource(this.tierBackgroundFrame, viewModelTierBackground);
      this.tierBackgroundFrame.setVisibility(viewModelShowTierTitle);
      // The int tier title goes through TextView.setText(int), which treats it as a string
      // resource ID.
      this.tierTitleText.setText(viewModelTierTitle);
      // Product tags are pushed into the superclass RecyclerView through a static method on the
      // adapter class. With no model the list is null.
      RewardsProductsAdapter.setRewardsProductTags(this.recyclerView, viewModelProductTags);
      // The pager is shown only when the model does not report a single image, the reverse of the
      // card set above.
      this.viewPager.setVisibility(imagesPagerVisibility);
    }
  }
  // Listener Stub Implementations

  public static class TermsClickListener implements android.view.View.OnClickListener{
    /**
     * The model that receives clicks. It is replaced on every pass that has a model, so one
     * instance per binding serves all rebinds.
     */
    private ProductDetailsViewModel value;

    @Override
    public void onClick(android.view.View view) {
      this.value.goToTermsAndCond(view); 
    }

    /**
     * Returns null for a null model so the button gets no listener at all, rather than one whose
     * onClick would call through null.
     */
    public TermsClickListener setValue(ProductDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Same pattern as the terms listener: clicks are forwarded to the model's tier-qualifier
   * handler.
   */
  public static class TierQualifierClickListener implements android.view.View.OnClickListener{
    private ProductDetailsViewModel value;

    @Override
    public void onClick(android.view.View view) {
      this.value.goToTierQualifier(view); 
    }

    /**
     * A null model gives a null return, so the tier-qualifier button loses its handler.
     */
    public TierQualifierClickListener setValue(ProductDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Attached to the redeem container rather than a button; clicks go to the model's website-redeem
   * handler.
   */
  public static class RedeemClickListener implements android.view.View.OnClickListener{
    private ProductDetailsViewModel value;

    @Override
    public void onClick(android.view.View view) {
      this.value.onRedeemInWebsite(view); 
    }

    public RedeemClickListener setValue(ProductDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Forwards specifications-button clicks; setValue below follows the same null rule as the other
   * listeners.
   */
  public static class SpecificationsClickListener implements android.view.View.OnClickListener{
    private ProductDetailsViewModel value;

    @Override
    public void onClick(android.view.View view) {
      this.value.goToSpecifications(view); 
    }

    public SpecificationsClickListener setValue(ProductDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }

  /**
   * Forwards read-description clicks to the model; the binding keeps one instance in
   * readDescriptionListener.
   */
  public static class ReadDescriptionClickListener implements android.view.View.OnClickListener{
    private ProductDetailsViewModel value;

    @Override
    public void onClick(android.view.View view) {
      this.value.goToReadDescription(view); 
    }

    public ReadDescriptionClickListener setValue(ProductDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
