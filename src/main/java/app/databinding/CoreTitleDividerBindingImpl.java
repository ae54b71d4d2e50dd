/*
 * Shows a CategoryTitleViewModel's title text in a TextView placed above a divider view.
 * setViewModel sets bit 0x1 and requests a rebind; executeBindings reads getTitleText and applies
 * it. invalidateAll sets 0x2 for a full pass and runs from the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.region.CategoryTitleViewModel;
import com.fendatia.R;

public class CoreTitleDividerBindingImpl extends CoreTitleDividerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray sparseIds = new SparseIntArray();

  @NonNull
  private final LinearLayout rootLayout;

  // variables
  private long dirtyFlags = -1;

  static {
    // The divider is found by its resource id instead of a binding tag; mapBindings puts it at
    // index 2, which the constructor passes to the superclass.
    sparseIds.put(R.id.view_core_dividerTitle, 2);
  }

  public CoreTitleDividerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sparseIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CategoryTitleViewModel viewModel = this.viewModel;
    java.lang.String viewModelTitleText = null;
    // With a null model the text stays null, so setText clears the title.
    if ((dirtyFlags & 0x3L) != 0) {
      if (viewModel != null) {
        // read viewModel.titleText
        viewModelTitleText = viewModel.getTitleText();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, viewModelTitleText);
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
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // This is the same single variable id that setViewModel notifies; any other id returns false.
    if (202 == variableId) {
      setViewModel((CategoryTitleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CategoryTitleViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The model is not observed, so a changed title shows only after setViewModel or
    // invalidateAll.
    return false;
  }

  private CoreTitleDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[2]
        );
    // Tags are cleared only on the tagged views, the title and the root layout; the divider was
    // found by id.
    this.titleView.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
