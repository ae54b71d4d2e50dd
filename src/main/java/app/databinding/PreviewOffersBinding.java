/*
 * Binds a partner card presenter to a clickable row, a strip of offer preview images and a plural
 * "view all" label. setViewModel and invalidateAll set dirty bits, and executeBindings then reads
 * the presenter's plus-icon flag, image list and total count once and pushes them to the three
 * views. onFieldChange ignores all fields, so presenter changes reach the views only through
 * setViewModel or invalidateAll. One click listener object is reused across passes and pointed at
 * the current presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.PreviewOffersView;
import app.binding.adapters.ViewBindingAdapters;
import app.screens.PartnerCardPresenter;

import java.util.List;

public class PreviewOffersBinding extends BindableModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final PreviewOffersView mboundView2;
    @NonNull
    private final TextView mboundView3;
    /**
     * Created on the first pass that has a non-null presenter and reused afterwards; only its
     * target presenter changes.
     */
    private PreviewOffersClickListener clickListener;
    // status bits: 0x1 view model changed, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public PreviewOffersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the FrameLayout root at 0, then the row, the preview view and the label at 1
        // to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PreviewOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (PreviewOffersView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending bits with the full-rebind bit.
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
        if (BR.viewModel == variableId) {
            setViewModel((PartnerCardPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PartnerCardPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of overwriting it.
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
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTotalOffersCount = 0;
        List<String> viewModelPreviewOfferImages = null;
        String viewAllOffersLabel = null;
        boolean viewModelShowPreviewOffersPlusIcon = false;
        PreviewOffersClickListener viewModelGoToPartnerOffersOnCardListener = null;
        PartnerCardPresenter viewModel = this.viewModel;

        // 0x3 combines the view-model bit and the full-rebind bit, so either one refreshes all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null presenter the defaults stand: a count of 0, no images, no plus icon
                // and a null listener, which removes the row's click handling.
                if (viewModel != null) {
                    // read viewModel.showPreviewOffersPlusIcon
                    viewModelShowPreviewOffersPlusIcon = viewModel.getShowPreviewOffersPlusIcon();
                    if (clickListener == null) {
                        clickListener = new PreviewOffersClickListener();
                    }
                    viewModelGoToPartnerOffersOnCardListener = clickListener.setValue(viewModel);
                    // read viewModel.previewOfferImages
                    viewModelPreviewOfferImages = viewModel.getPreviewOfferImages();
                    // read viewModel.totalOffersCount
                    viewModelTotalOffersCount = viewModel.getTotalOffersCount();
                }

                mboundView3.getResources().getQuantityString(R.plurals.offers_label_viewAllOffers_format, viewModelTotalOffersCount, viewModelTotalOffersCount);
                // The count serves as both the plural quantity and the format argument. For 5, the
                // resource's plural form for 5 is chosen and 5 is filled into it; a null presenter
                // formats 0.
                viewAllOffersLabel = mboundView3.getResources().getQuantityString(R.plurals.offers_label_viewAllOffers_format, viewModelTotalOffersCount, viewModelTotalOffersCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes run outside the lock and use the local copies read above.
            this.mboundView1.setOnClickListener(viewModelGoToPartnerOffersOnCardListener);
            ViewBindingAdapters.setPreviewImageUrls(this.mboundView2, viewModelPreviewOfferImages, viewModelShowPreviewOffersPlusIcon);
            TextViewBindingAdapter.setText(this.mboundView3, viewAllOffersLabel);
        }
    }
    // Listener Stub Implementations
    public static class PreviewOffersClickListener implements View.OnClickListener{
        private PartnerCardPresenter value;
        /**
         * Returns null for a null presenter, so the result can go straight to setOnClickListener
         * to clear clicks.
         */
        public PreviewOffersClickListener setValue(PartnerCardPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view to the presenter stored by the most recent binding pass.
            this.value.goToPartnerOffersOnCard(arg0);
        }
    }
}
