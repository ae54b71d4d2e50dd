/*
 * Wires two FrameLayout buttons on the contact-us screen to click handlers on a
 * ContactUsViewModel. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock, wraps the model in two
 * cached listener objects and sets them on the buttons. invalidateAll, called from the
 * constructor, sets bit 0x2 so that the first pass runs even before any model is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.contactus.ContactUsViewModel;

public class ContactUsFragmentBindingImpl extends ContactUsFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseIds = null;

  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final FrameLayout lockCashButton;

  @NonNull
  private final FrameLayout orderCardsButton;

  /**
   * Each listener is created the first time it is needed and then kept, so later rebinds only
   * change which model it calls into.
   */
  private OrderCardsClickListener orderCardsListener;

  private LockCashClickListener lockCashListener;

  // variables
  private long dirtyFlags = -1;

  public ContactUsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings collects the three tagged views in tag order: 0 is the ScrollView, 1 the
    // lock-cash button and 2 the order-cards button, matching how the private constructor reads
    // them.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags under the lock means that a setViewModel call made during this
    // pass sets fresh bits for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContactUsViewModel viewModel = this.viewModel;
    OrderCardsClickListener viewModelOnOrderCardsClickAndroidViewViewOnClickListener = null;
    LockCashClickListener viewModelOnLockCashAccountClickAndroidViewViewOnClickListener = null;
    // 0x3 covers both a new model (0x1) and a full invalidate (0x2); with no model, both listener
    // locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {

        viewModelOnLockCashAccountClickAndroidViewViewOnClickListener = this.lockCashListener;
        if (viewModelOnLockCashAccountClickAndroidViewViewOnClickListener == null) {
          viewModelOnLockCashAccountClickAndroidViewViewOnClickListener = new LockCashClickListener();
          this.lockCashListener = viewModelOnLockCashAccountClickAndroidViewViewOnClickListener;
        }
        viewModelOnLockCashAccountClickAndroidViewViewOnClickListener = viewModelOnLockCashAccountClickAndroidViewViewOnClickListener.setValue(viewModel);
        // read the listener values
        viewModelOnOrderCardsClickAndroidViewViewOnClickListener = this.orderCardsListener;
        if (viewModelOnOrderCardsClickAndroidViewViewOnClickListener == null) {
          viewModelOnOrderCardsClickAndroidViewViewOnClickListener = new OrderCardsClickListener();
          this.orderCardsListener = viewModelOnOrderCardsClickAndroidViewViewOnClickListener;
        }
        viewModelOnOrderCardsClickAndroidViewViewOnClickListener = viewModelOnOrderCardsClickAndroidViewViewOnClickListener.setValue(viewModel);
      }
    }
    // A null listener here clears any click handler left from an earlier model.
    if ((dirtyFlags & 0x3L) != 0) {

      this.lockCashButton.setOnClickListener(viewModelOnLockCashAccountClickAndroidViewViewOnClickListener);
      this.orderCardsButton.setOnClickListener(viewModelOnOrderCardsClickAndroidViewViewOnClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the pending bits instead of ORing into them; 0x2 falls inside the 0x3 mask, so
      // the next pass rewires both buttons.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller that this layout has no such variable.
    if (202 == variableId) {
      setViewModel((ContactUsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ContactUsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model is not observed, so only setViewModel or invalidateAll can trigger a rebind.
    return false;
  }

  private ContactUsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.lockCashButton = (FrameLayout) bindings[1];
    this.lockCashButton.setTag(null);
    this.orderCardsButton = (FrameLayout) bindings[2];
    this.orderCardsButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  public static class OrderCardsClickListener implements android.view.View.OnClickListener {
    private ContactUsViewModel value;
    @Override
    public void onClick(android.view.View arg0) { 
      // The stored model is non-null here, because executeBindings attaches a listener only after
      // calling setValue with a non-null model.
      this.value.onOrderCardsClick(arg0); 
    }

    public OrderCardsClickListener setValue(ContactUsViewModel value) {
      this.value = value;
      // Returning null for a null model lets the result go straight to setOnClickListener, which
      // detaches the handler.
      return value == null ? null : this;
    }
  }
  public static class LockCashClickListener implements android.view.View.OnClickListener {
    private ContactUsViewModel value;
    @Override
    public void onClick(android.view.View arg0) { 
      this.value.onLockCashAccountClick(arg0); 
    }

    public LockCashClickListener setValue(ContactUsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
  }
}
