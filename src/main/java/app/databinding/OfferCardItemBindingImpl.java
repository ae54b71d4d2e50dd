/*
 * Binds a CardView with an offer label, a description and an image and has no variables, so
 * executeBindings only clears the dirty flags. The constructor maps the four views, passes them to
 * CardTextBinding and schedules a first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public class OfferCardItemBindingImpl extends CardTextBinding {

    private static final ViewDataBinding.IncludedLayouts dirtyFlagsIncludes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers: 1 offer_label, 2 offer_description, 3 image_card_added; slot 0 is the root
        // card, hence 4 slots.
        viewIds.put(R.id.offer_label, 1);
        viewIds.put(R.id.offer_description, 2);
        viewIds.put(R.id.image_card_added, 3);
    }
    public OfferCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, dirtyFlagsIncludes, viewIds));
    }
    private OfferCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the super constructor's order, not slot order: 3, 2, 1, then 0. Slots 1
        // and 2 are both TextViews, so swapping them would still compile but hand each field the
        // other view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // card is the superclass field just set from slot 0 by the call above.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
