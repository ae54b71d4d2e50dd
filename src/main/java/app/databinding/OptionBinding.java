/*
 * Binds one option row: a LinearLayout containing a Button whose text, text color and click
 * handler come from a SortOptionScreen view model. Setting the view model marks flag 0x1 and
 * schedules a rebind. executeBindings then reads the model and applies all three values to the
 * button in the same pass. A click listener object is created on first use, kept for later
 * rebinds, and forwards clicks to the screen.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.screens.SortOptionScreen;
import com.fendatia.BR;

public class OptionBinding extends ItemBinding  {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
  /**
   * Both views are found by their binding tags, not by ID, so no ID table is needed.
   */
  @Nullable
  private static final SparseIntArray VIEW_IDS = null;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.Button optionButton;
  // listeners
  private OptionClickListener optionClickListener;
  private long mDirtyFlags = -1L;

  public OptionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDED_LAYOUTS, VIEW_IDS));
  }

  private OptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.optionButton = (android.widget.Button) bindings[1];
    this.optionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means everything is stale and setViewModel uses 0x1; executeBindings tests both
      // through the mask 0x3.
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
    // Only the viewModel variable is accepted; any other id returns false so the caller knows
    // nothing was set.
    if (BR.viewModel == variableId) {
      setViewModel((SortOptionScreen) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SortOptionScreen ViewModel) {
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
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelOptionColor = 0;
    SortOptionScreen viewModel = this.viewModel;
    // Nonzero when either bit is set, for example 0x2 after construction or 0x1 after
    // setViewModel.
    long viewModelDirty = dirtyFlags & 0x3L;
    OptionClickListener viewModelOptionButtonAndroidViewViewOnClickListener1 = null;
    java.lang.String viewModelOption;

    // With no view model the button gets no listener, null text and color 0, which is fully
    // transparent in Android's ARGB color format.
    if (viewModelDirty != 0 && viewModel != null) {
      // read viewModel.option
      viewModelOption = viewModel.getOption();
      // read viewModel::onOptionSelected
      OptionClickListener cachedListener = optionClickListener;
      if (cachedListener == null) {
        cachedListener = new OptionClickListener();
        optionClickListener = cachedListener;
      }
      // setValue returns the listener itself here, since the view model is non-null in this
      // branch.
      viewModelOptionButtonAndroidViewViewOnClickListener1 = cachedListener.setValue(viewModel);
      // read viewModel.getOptionColor(getRoot().getContext())
      viewModelOptionColor = viewModel.getOptionColor(getRoot().getContext());
    } else {
      viewModelOption = null;
    }
    if (viewModelDirty != 0) {
      this.optionButton.setOnClickListener(viewModelOptionButtonAndroidViewViewOnClickListener1);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionButton, viewModelOption);
      this.optionButton.setTextColor(viewModelOptionColor);
    }
  }
  // Listener Stub Implementations

  public static class OptionClickListener implements android.view.View.OnClickListener{
    private SortOptionScreen value;

    @Override
    public void onClick(android.view.View view) {
      this.value.onOptionSelected(view); 
    }

    /**
     * Stores the target and returns null for a null target, so the button is given no listener
     * rather than one whose onClick would call through null.
     */
    public OptionClickListener setValue(SortOptionScreen value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
