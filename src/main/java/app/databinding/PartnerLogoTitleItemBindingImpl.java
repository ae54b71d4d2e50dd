/*
 * Binds a PartnerCardPresenter to an item made of a FrameLayout with an icon and a title.
 * setViewModel stores the presenter and requests a rebind; the pass reads the image URL and name,
 * uses the name both as title text and as the icon's content description, and hands the URL, a
 * placeholder drawable and the title view to ViewBindingAdapters for the image. Only setViewModel
 * and invalidateAll trigger a pass, since no field is observed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.PartnerCardPresenter;

import com.fendatia.R;

public class PartnerLogoTitleItemBindingImpl extends IconTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    public PartnerLogoTitleItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 the root FrameLayout, 1 the ImageView and 2 the TextView; slots 1 and 2 go
        // to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PartnerLogoTitleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is inside the 0x3 mask, so the first pass writes all three view properties
                // even with no presenter, leaving name and URL null.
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
            // Id 202 is the only one accepted; any other returns false.
            if (202 == variableId) {
                setViewModel((PartnerCardPresenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable PartnerCardPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelImageUrl = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PartnerCardPresenter viewModel = this.mViewModel;

        if (((dirtyFlags & 0x3L) != 0)) {



                if (viewModel != null) {
                    // read viewModel.imageUrl
                    viewModelImageUrl = viewModel.getImageUrl();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The content description is only set when the build SDK level is 4 or higher; title
            // and image are set regardless.
            if(getBuildSdkInt() >= 4) {
                this.iconView.setContentDescription(viewModelName);
            }
            // The placeholder drawable is looked up again on every pass from the icon's context,
            // and the title view is passed along with it to the adapter.
            ViewBindingAdapters.setImageUrlWithPlaceholderText(this.iconView, viewModelImageUrl, AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.partner_avatar_bg), this.titleView);
            // A null presenter sets the title text to null.
            TextViewBindingAdapter.setText(this.titleView, viewModelName);
        }
    }
    // dirty flag: bit 0 marks the view model, bit 1 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
}
