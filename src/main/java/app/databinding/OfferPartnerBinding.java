/*
 * Pushes a PartnerTermsScreen's image URL, partner name and terms text into a scroll layout
 * holding an image, title and body. The screen object is stored but never observed: there are no
 * observation slots and onFieldChange always declines. The views therefore refresh only when
 * setViewModel or invalidateAll sets a dirty bit and executeBindings runs.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.PartnerTermsScreen;

import com.fendatia.R;
import com.fendatia.BR;

/**
 * Binds a PartnerTermsScreen to the partner section: image, name and terms text.
 */
public class OfferPartnerBinding extends TitleBodyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sparseViewIds;
    static {
        includedLayouts = null;
        sparseViewIds = new android.util.SparseIntArray();
        // The divider has no binding of its own. It is located by id into bindings index 4, which
        // the constructor passes to the parent as a plain View.
        sparseViewIds.put(R.id.view_core_dividerTitle, 4);
    }
    @NonNull
    private final android.widget.ScrollView scrollView;
    @NonNull
    private final android.widget.ImageView imageView;
    /**
     * Bits: 0x1 setViewModel and 0x2 invalidateAll; executeBindings acts on either (mask 0x3). The
     * initial -1 is replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1;

    public OfferPartnerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sparseViewIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PartnerTermsScreen viewModel = mViewModel;
        long viewModelFlags = dirtyFlags & 0x3L;
        String offerDetailPartnerViewModelImageUrl = null;
        SpannableStringBuilder viewModelTermsCondition;
        String offerDetailPartnerViewModelPartnerName;
        // A null screen leaves all three values null, and they are still passed to the views.
        if (viewModelFlags != 0L && viewModel != null) {
            offerDetailPartnerViewModelImageUrl = viewModel.getImageUrl();
            viewModelTermsCondition = viewModel.getTermsCondition();
            offerDetailPartnerViewModelPartnerName = viewModel.getPartnerName();
        } else {
            viewModelTermsCondition = null;
            offerDetailPartnerViewModelPartnerName = null;
        }
        if (viewModelFlags != 0L) {
            ImageView imageView = this.imageView;
            // The image adapter also receives titleView and the partner name. The title text
            // itself is set right after it.
            ViewBindingAdapters.setImageUrlWithPlaceholderTextNew(imageView, offerDetailPartnerViewModelImageUrl, AppCompatResources.getDrawable(imageView.getContext(), R.drawable.offer_image_placeholder),
                    this.titleView, offerDetailPartnerViewModelPartnerName);
            TextViewBindingAdapter.setText(this.titleView, offerDetailPartnerViewModelPartnerName);
            TextViewBindingAdapter.setText(this.bodyView, viewModelTermsCondition);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PartnerTermsScreen ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private OfferPartnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observation slots. Indices 2, 3 and 4 go to the parent's title, body and divider; 0
        // and 1 go to this class's scroll view and image.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (View) bindings[4]);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every callback is declined and no rebind is scheduled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        boolean handled;
        if (BR.viewModel == variableId) {
            setViewModel((PartnerTermsScreen) variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
