/*
 * Binds a product view model onto a price cell made of a clickable frame, a divider with a
 * background resource, and currency and miles price texts. Model property changes reach
 * onFieldChange through observer slot 0, and each one sets a single dirty bit. executeBindings
 * then reads only the properties those bits need and updates the matching views. A reusable nested
 * listener forwards clicks on the frame to the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.DranotoProductViewModel;
import com.fendatia.BR;

public class OfferPriceBindingImpl extends SectionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Created on the first bind with a model and then kept, so each rebind reuses one listener
   * object and only swaps its model.
   */
  private OfferClickListener mViewModelProductGridCellItemClickKotlinJvmFunctionsFunction1;

  private long mDirtyFlags = -1L;

  public OfferPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private OfferPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 1
        ,(FrameLayout) bindings[0]
        ,(View) bindings[1]
        ,(TextView) bindings[2]
        ,(TextView) bindings[3]
        );
    this.container.setTag(null);
    this.priceDiv.setTag(null);
    this.priceText.setTag(null);
    this.priceTextMiles.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The full-refresh bit 0x10 lies inside every per-view mask (0x11, 0x13, 0x15, 0x19), so
        // all views rebind.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((DranotoProductViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DranotoProductViewModel ViewModel) {
      // Moves observer slot 0 to the new model and sets 0x1, which is part of every mask, so all
      // views are rebound.
      updateRegistration(0, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((DranotoProductViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelChange(DranotoProductViewModel ViewModel, int fieldId) {
    // Each known field id sets one bit. 0 sets 0x1 like a new model, 154 sets 0x2 (border
    // background), 151 sets 0x4 (currency price) and 152 sets 0x8 (miles price); unknown ids
    // return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case 154: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 151: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 152: {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int viewModelProductBorderBgViewModelProductBorderBg = 0;
    int viewModelProductTextColorGetRoot = 0;
    OfferClickListener viewModelProductGridCellItemClickKotlinJvmFunctionsFunction10 = null;
    String viewModelPriceInCurrencyText = null;
    DranotoProductViewModel viewModel = mViewModel;
    String viewModelPriceInMilesText = null;

    // For example, field id 151 sets only 0x4, which matches only the 0x15 mask, so only the
    // currency price is re-read and set. With a null model every local keeps its default of null
    // text, color 0 and resource 0, and the click listener stays null.
    if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.priceInMilesText
                    viewModelPriceInMilesText = viewModel.getPriceInMilesText();
                }
            }

            if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.productBorderBg
                    viewModelProductBorderBgViewModelProductBorderBg = viewModel.getProductBorderBg();
                }
            }
        if((dirtyFlags & 0x11L) != 0) {
            if(viewModel != null) {
                // read viewModel.productTextColor(getRoot().getContext())
                viewModelProductTextColorGetRoot = viewModel.productTextColor(getRoot().getContext());
                if (mViewModelProductGridCellItemClickKotlinJvmFunctionsFunction1 == null) {
                    mViewModelProductGridCellItemClickKotlinJvmFunctionsFunction1 = new OfferClickListener();
                }
                // setValue is called only with a non-null model here, so it returns the shared
                // listener. When the model is null the local stays null, and the frame's listener
                // is cleared.
                viewModelProductGridCellItemClickKotlinJvmFunctionsFunction10 = mViewModelProductGridCellItemClickKotlinJvmFunctionsFunction1.setValue(viewModel);
            }
        }
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    // read viewModel.priceInCurrencyText
                    viewModelPriceInCurrencyText = viewModel.getPriceInCurrencyText();
                }
            }
    }
    if ((dirtyFlags & 0x11L) != 0) {
        this.container.setOnClickListener(viewModelProductGridCellItemClickKotlinJvmFunctionsFunction10);
        // Both price texts share one text color, computed from the root view's context.
        this.priceText.setTextColor(viewModelProductTextColorGetRoot);
        this.priceTextMiles.setTextColor(viewModelProductTextColorGetRoot);
    }
    if ((dirtyFlags & 0x13L) != 0) {
        ViewBindingAdapters.setBackgroundImageViewResource(this.priceDiv, viewModelProductBorderBgViewModelProductBorderBg);
    }
    if ((dirtyFlags & 0x15L) != 0) {
        TextViewBindingAdapter.setText(this.priceText, viewModelPriceInCurrencyText);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.priceTextMiles, viewModelPriceInMilesText);
    }
  }

  // Forwards clicks to the bound product's grid cell click handler.
  public static class OfferClickListener implements View.OnClickListener {
      /**
       * Holds the model that the next click goes to, and is replaced on each rebind under bit
       * 0x11.
       */
      private DranotoProductViewModel value;
      public OfferClickListener setValue(DranotoProductViewModel value) {
          this.value = value;
          // Returns null for a null model, so the caller installs no listener rather than one with
          // no model behind it.
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          this.value.onProductGridCellItemClick(arg0);
      }
  }
}
