/*
 * Binds a product image URL into an ImageView that sits inside a FrameLayout root.
 * setProductImageUrl stores the string and sets dirty bit 1, and invalidateAll sets bit 2. When
 * either bit is set, executeBindings passes the URL, a drawable and a placeholder background color
 * to ViewBindingAdapters.setImageUrlWithPlaceholderBackground.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;
import app.binding.adapters.ViewBindingAdapters;

public class RewardsProductDetailsImageBindingImpl extends ProductImageBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout imageContainer;
    @NonNull
    private final ImageView productImage;

    private long mDirtyFlags = -1L;

    public RewardsProductDetailsImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root container at 0 and the image at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private RewardsProductDetailsImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.imageContainer = (FrameLayout) bindings[0];
        this.imageContainer.setTag(null);

        this.productImage = (ImageView) bindings[1];
        this.productImage.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once into a local, so the whole pass uses a single value.
        final String productImageUrl = this.productImageUrl;

        if ((dirtyFlags & 3) != 0) {
            // The drawable and color are resolved from the image view's context on each qualifying
            // pass; a null URL is passed through unchanged.
            ViewBindingAdapters.setImageUrlWithPlaceholderBackground(this.productImage, productImageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), 2131231003), getColorFromResource(this.productImage, R.color.core_placeholder_bg));
        }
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
            // Bit 2 is kept apart from the setter's bit 1; mask 3 in executeBindings accepts both,
            // e.g. 1 & 3 = 1 and 2 & 3 = 2.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setProductImageUrl(@Nullable String productImageUrl) {

            this.productImageUrl = productImageUrl;

        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // The same id that setVariable checks, so both ways of setting the URL notify with one id.
        notifyPropertyChanged(155);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        if (155 == variableId) {

            // A value that is not a String fails the cast with ClassCastException.
            setProductImageUrl((String)variable);

            return true;
        }


        return variableSet;
    }

}
