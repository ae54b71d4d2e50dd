/*
 * Turns an address suggestion model into a list row. setViewModel or setVariable stores the model,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * swaps the flags for zero under the lock. When either low bit is set, it reads the icon, both
 * lines and the options flag from the model, prepares a reused click listener and writes them all
 * to the five mapped views. A null model binds icon 0, null texts, no listener and a hidden
 * indicator.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import address.suggestion.AddressSuggestionItem;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import com.fendatia.BR;

/**
 * Binds an address suggestion row: icon, two text lines, click listener and an options indicator.
 */
public class SuggestionItemBinding extends AccountBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // bound UI elements
    @NonNull
    private final FrameLayout mContainer;

    @NonNull
    private final ImageView mIcon;

    @NonNull
    private final TextView mLine1;

    @NonNull
    private final TextView mLine2;

    @NonNull
    private final ImageView mOptionsIndicator;

    /**
     * Bit 0x1 marks a new model and bit 0x2 a full invalidation; the initial -1 keeps
     * hasPendingBindings true until the first binding pass.
     */
    private long mDirtyFlags = -1;


    /**
     * Created on the first bind that has a model and reused afterwards; setValue only retargets
     * it.
     */
    private SuggestionClickListener mSuggestionListener;

    public SuggestionItemBinding(@Nullable final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // Five slots, in this order: container, icon, first line, second line and options
        // indicator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SuggestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange can always
        // return false.
        super(bindingComponent, root, 0);
        this.mContainer = (FrameLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mIcon = (ImageView) bindings[1];
        this.mIcon.setTag(null);
        this.mLine1 = (TextView) bindings[2];
        this.mLine1.setTag(null);
        this.mLine2 = (TextView) bindings[3];
        this.mLine2.setTag(null);
        this.mOptionsIndicator = (ImageView) bindings[4];
        this.mOptionsIndicator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused with false and the model is left unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((AddressSuggestionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        AddressSuggestionItem viewModel = this.viewModel;
        int iconDrawable = 0;
        String line2Text = null;
        String line1Text = null;
        int indicatorVisibility = 0;
        boolean hasOptions = false;
        SuggestionClickListener clickListener = null;
        // Example: a fresh setViewModel leaves the flags at 0x1, and 0x1 & 3 = 1, so the model is
        // read; invalidateAll gives 0x2 & 3 = 2, which passes as well.
        if ((dirtyFlags & 3) != 0) {
            if (viewModel != null) {
                iconDrawable = viewModel.getIcon();
                line2Text = viewModel.getLine2();
                line1Text = viewModel.getLine1();
                hasOptions = viewModel.getHasOptions();
                SuggestionClickListener listener = this.mSuggestionListener;
                if (listener == null) {
                    listener = new SuggestionClickListener();
                    this.mSuggestionListener = listener;
                }
                // The model is non-null here, so setValue returns the listener itself.
                clickListener = listener.setValue(viewModel);
            }
            // Records the branch in bit 0x8 (options) or bit 0x4 (none) of the local copy; the
            // later checks mask with 3 and ignore those bits.
            if ((dirtyFlags & 3) != 0) {
                if (hasOptions) {
                    dirtyFlags |= 0x8;
                } else {
                    dirtyFlags |= 0x4;
                }
            }
            // Without options the indicator takes no layout space.
            if (hasOptions) {
                indicatorVisibility = View.VISIBLE;
            } else {
                indicatorVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // With a null model clickListener stays null, so any listener from an earlier bind is
            // removed.
            this.mContainer.setOnClickListener(clickListener);
            ViewBindingAdapters.setImageViewResource(this.mIcon, iconDrawable);
            TextViewBindingAdapter.setText(this.mLine1, line1Text);
            TextViewBindingAdapter.setText(this.mLine2, line2Text);
            this.mOptionsIndicator.setVisibility(indicatorVisibility);
        }
    }

    //-------------------------------------------------------------------------------
    //region Bindings
    //-------------------------------------------------------------------------------
    public static class SuggestionClickListener implements View.OnClickListener {
        private AddressSuggestionItem viewModel;

        @Override
        public void onClick(View view) {
            // Attached only after setValue has stored a non-null model, so the click goes to that
            // model.
            this.viewModel.onSuggestionClick(view);
        }

        public SuggestionClickListener setValue(AddressSuggestionItem viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }
    }

    /**
     * Also reached through setVariable; the flag is set under the same lock that executeBindings
     * uses to read and clear it.
     */
    public void setViewModel(@Nullable AddressSuggestionItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    //endregion
}
