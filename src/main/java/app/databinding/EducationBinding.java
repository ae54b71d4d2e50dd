/*
 * Binds an OfferEducationViewModel to a card tile by pushing its icon resource, title, description
 * resource, close-click handler and end margin into the inherited iconView, arrowView, titleView
 * and subtitleView. setViewModel registers the model as observable slot 0 and sets a dirty bit,
 * and property notifications reach onFieldChange, which sets further bits. requestRebind later
 * runs executeBindings, which snapshots and clears the bits under the lock and writes only the
 * views those bits cover. One CloseButtonListener instance is kept and re-pointed at the current
 * model on each rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.binding2.BindingAdapters;
import app.account.card.OfferEducationViewModel;
import com.fendatia.R;
import com.fendatia.BR;

public class EducationBinding extends CommonCardEducationTileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout mboundView0;

  private CloseButtonListener mItemOnCloseButtonClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
  }

  static {
    sViewsWithIds = new SparseIntArray();
    // The container id goes to slot 5 of the six-slot array that mapBindings fills.
    sViewsWithIds.put(R.id.education_container, 5);
  }

  public EducationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root FrameLayout, 1 to 4 are the text and image views, and 5 is the
    // container.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private EducationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observable local field, the view model. Each slot is cast to the type of the
    // superclass parameter at the same position, so this order must match the slot numbers.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // Clearing the tags removes the binding markers from the mapped views.
    this.iconView.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.arrowView.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Forces a complete first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is covered by both the 0x5 and 0x7 masks in executeBindings, so every bound view
        // is rewritten.
        mDirtyFlags = 4L;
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
      // Only the viewModel variable is accepted; any other id returns false and changes nothing.
      if (BR.viewModel == variableId) {
        setViewModel((OfferEducationViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable OfferEducationViewModel ViewModel) {
    // Registers the model as local field 0, so its property changes come back through
    // onFieldChange.
    updateRegistration(0, ViewModel);
    this.item = ViewModel;
    synchronized(this) {
      // Bit 0x1 makes the next pass reread every value from the new model.
      mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelFieldChange((OfferEducationViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onViewModelFieldChange(OfferEducationViewModel viewModel, int fieldId) {
    switch (fieldId) {
      // Field id 0 (all properties) sets bit 0x1, the same bit that a new view model sets.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      // Property id 50 sets only bit 0x2, which reaches just the margin binding.
      case 50: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
      // Taking and resetting the bits under the lock means changes that arrive during binding set
      // fresh bits for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int Int0OldViewModelGetIconResId = 0;
    OfferEducationViewModel viewModel = this.item;
    CloseButtonListener viewModelOnCloseButtonClickAndroidViewViewOnClickListener = null;
    int dynamicDescriptionMarginValViewModelGetDescriptionMarginEnd = 0;
    String viewModelTitle = null;
    java.lang.Integer viewModelGetIconResId = null;
    int stringInt1Int0 = 0;

    if ((dirtyFlags & 0x7L) != 0) {
        // icon, title, listener and description only change with the view model itself
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model every value keeps its default: icon 0 through safeUnbox, a null
            // title and listener, and description 0.
            if (viewModel != null) {
                // read viewModel.getIconResId()
                viewModelGetIconResId = viewModel.getIconResId();
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
                // read viewModel::onCloseButtonClick
                viewModelOnCloseButtonClickAndroidViewViewOnClickListener = (((mItemOnCloseButtonClickAndroidViewViewOnClickListener == null) ? (mItemOnCloseButtonClickAndroidViewViewOnClickListener = new CloseButtonListener()) : mItemOnCloseButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel.getDescriptionResId()
                stringInt1Int0 = viewModel.getDescriptionResId();
            }
            // read viewModel.getIconResId()?.intValue()
            Int0OldViewModelGetIconResId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetIconResId);
        }
        // read viewModel.getDescriptionMarginEnd()
        dynamicDescriptionMarginValViewModelGetDescriptionMarginEnd = ((viewModel != null) ? viewModel.getDescriptionMarginEnd() : 0);
    }
    // Example: if only property 50 changed, dirtyFlags is 0x2; 0x2 & 0x7 is nonzero, so the margin
    // is set, while 0x2 & 0x5 is 0, so the icon, texts and listener stay as they are.
    if ((dirtyFlags & 0x7L) != 0) {
      BindingAdapters.setMarginEnd(this.iconView, dynamicDescriptionMarginValViewModelGetDescriptionMarginEnd);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      ViewBindingAdapters.setImageViewResource(this.iconView, Int0OldViewModelGetIconResId);
      // A null listener, as with a null model, removes click handling from arrowView.
      this.arrowView.setOnClickListener(viewModelOnCloseButtonClickAndroidViewViewOnClickListener);
      this.titleView.setText(stringInt1Int0);
      TextViewBindingAdapter.setText(this.subtitleView, viewModelTitle);
    }
  }

  /**
   * Cached in mItemOnCloseButtonClickAndroidViewViewOnClickListener, so one instance survives
   * across rebinds.
   */
  public static class CloseButtonListener implements android.view.View.OnClickListener{
    private OfferEducationViewModel value;
    public CloseButtonListener setValue(OfferEducationViewModel value) {
      this.value = value;
      // Returning null for a null model lets the caller install no listener at all.
      return value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the click to the model stored by the last setValue.
      this.value.onCloseButtonClick(arg0); 
    }
}
}
