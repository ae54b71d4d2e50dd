package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.PartnerInfoViewModel;
import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binds a PartnerInfoViewModel's icon and text. Bit 0x1 marks a new or changed view model and 0x2
 * a full invalidation.
 */
public class TitleIconBinding extends TileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card and the read-more label carry no expressions and are found by id, filling slots
        // 3 and 4 of the five.
        sViewsWithIds.put(R.id.card_partner_view, 3);
        sViewsWithIds.put(R.id.label_partner_readMore, 4);
    }

    // views
    @NonNull
    private final ImageView iconView;
    private long pendingBits = -1L;

    public TitleIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TitleIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by updateRegistration(0, ...) in setViewModel.
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.frame.setTag(null);
        this.title.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBits != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((PartnerInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PartnerInfoViewModel ViewModel) {
        // Registers the view model as observable slot 0 so its change notifications reach
        // onFieldChange. Registering a new value replaces the earlier one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            pendingBits |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((PartnerInfoViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(PartnerInfoViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed. Returning true has the base class schedule
            // a rebind; other field ids are ignored.
            case BR._all: {
                synchronized (this) {
                    pendingBits |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingBits;
            pendingBits = 0;
        }
        int viewModelIconResId = 0;
        String viewModelText = null;
        PartnerInfoViewModel viewModel = this.mViewModel;


        if ((dirtyFlags & 0x3L) != 0) {


            // With a null view model the icon gets resource id 0 and the title gets null text.
            if (viewModel != null) {
                // read viewModel.getIconResId()
                viewModelIconResId = viewModel.getIconResId();
                // read viewModel.getText()
                viewModelText = viewModel.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setImageViewResource(this.iconView, viewModelIconResId);
            TextViewBindingAdapter.setText(this.title, viewModelText);
        }
    }

}
