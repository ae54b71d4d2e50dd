/*
 * Binds an enrollment-done view model onto a layout with a title, a balance view, two detail
 * texts, a footer holding an included loading layout, and a button. Dirty bits record what
 * changed: 0x1 is a new model or an all-properties change, 0x2 the cash balance, 0x4 the dream
 * balance and 0x8 a full refresh. setViewModel and onFieldChange set bits and request a rebind.
 * executeBindings then reads the model, updates only the views those bits cover, and finally runs
 * the included binding; button clicks reach the model through _internalCallbackOnClick.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.BalanceView;

import app.balance.binding.BalanceBindings;
import app.enrollment.done.EnrollDoneViewModel;
import callback.ClickCallback;

public class JoinNowBalanceBindingImpl extends BalanceBinding implements ClickCallback.JoinNowListener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are ten binding slots, and slot 2 (the footer) includes the loading layout, whose
    // binding lands in slot 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(2, 
            new String[] {"core_member_component_loading"},
            new int[] {7},
            new int[] { R.layout.core_member_component_loading});
    // Slots 8 and 9 are found by view id instead of by a binding tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_party_bg, 8);
    sViewsWithIds.put(R.id.balance_container, 9);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  @NonNull
  private final TextView mboundView5;

  @Nullable
  private final LoadingGradientBinding mboundView7;

  /**
   * A single click listener is made in the constructor with this binding and source id 1, and it
   * is reused for every bind.
   */
  @Nullable
  private final View.OnClickListener mCallback115;

  private long mDirtyFlags = -1L;

  public JoinNowBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private JoinNowBalanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 reserves observer slot 0, which setViewModel uses to watch the model.
    super(bindingComponent, root, 1
        ,(LinearLayout) bindings[9]
        ,(BalanceView) bindings[3]
        ,(Button) bindings[6]
        ,(ImageView) bindings[8]
        ,(LinearLayout) bindings[2]
        ,(TextView) bindings[4]
        );
    this.balance.setTag(null);
    this.button.setTag(null);
    this.footer.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView7 = (LoadingGradientBinding) bindings[7];
    // The included binding is also covered by invalidateAll, hasPendingBindings, setLifecycleOwner
    // and executeBindings, each of which forwards to it.
    setContainedBinding(this.mboundView7);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.message.setTag(null);
    setRootTag(root);
    mCallback115 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A full refresh replaces all bits with 0x8. Since 0x8 lies inside both the 0x9 and 0xf
        // masks, every view and the button listener are bound again.
        mDirtyFlags = 0x8L;
    }
    mboundView7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included loading binding also counts.
    if (mboundView7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      if (BR.viewModel == variableId) {
          setViewModel((EnrollDoneViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable EnrollDoneViewModel ViewModel) {
      // Moves observer slot 0 from any old model to this one, so later property changes on it
      // arrive in onFieldChange with localFieldId 0.
      updateRegistration(0, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(BR.viewModel);
      super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.mboundView7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onViewModelChange((EnrollDoneViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property change to a dirty bit and returns true only for the three properties that
   * affect this layout; any other property returns false.
   */
  private boolean onViewModelChange(EnrollDoneViewModel ViewModel, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
      case BR.formattedCashBalance: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case BR.formattedDreamBalance: {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
    String viewModelTitle = null;
    int viewModelLoadingCompleteViewGONEViewVISIBLE = 0;
    EnrollDoneViewModel viewModel = mViewModel;
    boolean viewModelLoadingComplete = false;
    Spanned viewModelCashMilesDetailText = null;
    String viewModelFormattedCashBalance = null;
    String viewModelFormattedDreamBalance = null;
    Spanned viewModelDreamMilesDetailText = null;
    int viewModelLoadingCompleteViewGONEViewVISIBLE1 = 0;
    String stringStringJoinNowSuccessTitleStringViewModelTitle = null;

    // The work is split by bit. 0x9 (a new model or a full refresh) re-reads the title, detail
    // texts and loadingComplete, while the balances are read for any bit in 0xf. With a null
    // model, loadingComplete stays false, so the balance is hidden and the footer is shown.
    if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cashMilesDetailText
                        viewModelCashMilesDetailText = viewModel.getCashMilesDetailText();
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                        // read viewModel.dreamMilesDetailText
                        viewModelDreamMilesDetailText = viewModel.getDreamMilesDetailText();
                        // read viewModel.loadingComplete
                        viewModelLoadingComplete = viewModel.isLoadingComplete();
                    }
                if((dirtyFlags & 0x9L) != 0) {
                    if(viewModelLoadingComplete) {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                    // read viewModel.loadingComplete ? View.GONE : View.VISIBLE
                    viewModelLoadingCompleteViewGONEViewVISIBLE = ((viewModelLoadingComplete) ? (View.GONE) : (View.VISIBLE));

                    // read viewModel.loadingComplete ? View.VISIBLE : View.GONE
                    viewModelLoadingCompleteViewGONEViewVISIBLE1 = ((viewModelLoadingComplete) ? (View.VISIBLE) : (View.GONE));

                    // read joinNow_success_title formatted with viewModel.title
                    stringStringJoinNowSuccessTitleStringViewModelTitle = mboundView1.getResources().getString(R.string.joinNow_success_title, viewModelTitle);
            }
                // The balances are read whenever any bit in 0xf is set. A change to only the cash
                // balance (0x2) therefore refreshes the balance view without touching the title,
                // texts or visibility.
                if (viewModel != null) {
                    // read viewModel.formattedDreamBalance
                    viewModelFormattedDreamBalance = viewModel.getFormattedDreamBalance();
                    // read viewModel.formattedCashBalance
                    viewModelFormattedCashBalance = viewModel.getFormattedCashBalance();
                }
    }
    if ((dirtyFlags & 0x9L) != 0) {
        this.balance.setVisibility(viewModelLoadingCompleteViewGONEViewVISIBLE1);
        this.footer.setVisibility(viewModelLoadingCompleteViewGONEViewVISIBLE);
        TextViewBindingAdapter.setText(this.mboundView1, stringStringJoinNowSuccessTitleStringViewModelTitle);
        TextViewBindingAdapter.setText(this.mboundView5, viewModelDreamMilesDetailText);
        TextViewBindingAdapter.setText(this.message, viewModelCashMilesDetailText);
    }
    if ((dirtyFlags & 0xfL) != 0) {
        // Both balances are passed together, so a change to either one re-reads and rebinds the
        // pair.
        BalanceBindings.setBalance(this.balance, viewModelFormattedCashBalance, viewModelFormattedDreamBalance);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        // The listener is attached only on a full refresh, because the same listener object is
        // used for every bind.
        this.button.setOnClickListener(mCallback115);
    }
    // Brings the included loading layout up to date in the same pass.
    executeBindingsOn(mboundView7);
  }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the current model at click time, so a click after a model swap goes to the new
        // model; with no model, the click does nothing.
        EnrollDoneViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.getStartedClick();
        }
    }
}
