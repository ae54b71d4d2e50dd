/*
 * Binds a layout whose root is a linear layout holding a content-state view and a recycler view,
 * and hands those two views to the superclass constructor. A view model can be set through
 * setVariable or setViewModel, but it is only stored. Nothing observes it, and executeBindings
 * writes nothing to the views, so each rebind just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

import app.faq.MoreFaqViewModel;

public class MoreFaqFragmentBindingImpl extends MoreFaqFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each of the two view ids to its slot in the array that mapBindings fills. Slot 0 is the
     * root, so the constructor requests three slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content_faq_contentstate, 1);
        sViewsWithIds.put(R.id.list_faq, 2);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set so that a binding is pending from construction on; invalidateAll
     * then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public MoreFaqFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MoreFaqFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ContentStateView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only this one variable id is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (202 == variableId) {
            setViewModel((MoreFaqViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MoreFaqViewModel ViewModel) {
        // The view model is stored without marking anything dirty or requesting a rebind, because
        // executeBindings reads nothing from it.
        this.viewModel = ViewModel;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
