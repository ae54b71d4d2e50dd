/*
 * Fills one transaction row from a TransactionItem. setViewModel stores the item, marks the
 * binding dirty and requests a rebind; executeBindings later copies the item's logo, texts,
 * colour, typeface and breakdown visibility into the mapped views. A single dirty bit covers the
 * single variable, and it is read and cleared under the instance lock so that a set arriving from
 * another thread is not lost. A null item or a clean state skips the whole pass.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingAdapters;
import app.transactions.TypefaceBindings;
import com.fendatia.BR;

/**
 * Binding of R.layout.transactions_list_row, one transaction. Views: 0 root, 1 partner logo,
 * 2 partner name, 3 description (bold while unseen), 4 miles, 5 cash/dream breakdown, 6 cash miles,
 * 7 dream miles.
 */
public class TransactionsListRowBindingImpl extends TransactionsListRowBinding {
    @NonNull
    private final TextView descriptionText;
    @NonNull
    private final TextView milesText;
    @NonNull
    private final View breakdown;
    @NonNull
    private final TextView cashMilesText;
    @NonNull
    private final TextView dreamMilesText;
    /**
     * Starts with every bit set, so a bind is pending until the constructor's invalidateAll
     * narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public TransactionsListRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private TransactionsListRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] and bindings[2] become the base class's icon and label; indexes 3 to 7 are
        // kept as private fields here.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        descriptionText = (TextView) bindings[3];
        descriptionText.setTag(null);
        milesText = (TextView) bindings[4];
        milesText.setTag(null);
        breakdown = (View) bindings[5];
        breakdown.setTag(null);
        cashMilesText = (TextView) bindings[6];
        cashMilesText.setTag(null);
        dreamMilesText = (TextView) bindings[7];
        dreamMilesText.setTag(null);
        setRootTag(root);
        // Requests the first bind pass; with no item set yet, that pass returns early.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((app.transactions.TransactionItem) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.transactions.TransactionItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps any bit already set by invalidateAll until the next pass runs.
            mDirtyFlags |= 1L;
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
        long dirtyFlags;
        synchronized (this) {
            // Copying and then zeroing in one synchronized block means a setViewModel that lands
            // during the pass sets the flag again and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.transactions.TransactionItem model = this.viewModel;
        // With a null item the views keep whatever they last showed; nothing is reset.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        Context context = getRoot().getContext();
        ViewBindingAdapters.setImageUrlWithPlaceholder(icon, model.getPartnerImage(), model.getImagePlaceholder(context));
        TextViewBindingAdapter.setText(label, model.getPartnerName());
        TextViewBindingAdapter.setText(descriptionText, model.getDescriptionText());
        // Text and typeface are set in the same pass, so a recycled row cannot show one item's
        // text with another item's typeface.
        TypefaceBindings.Companion.setTypeface(descriptionText, model.getDescriptionTextTypeface(context));
        TextViewBindingAdapter.setText(milesText, model.getMilesText());
        milesText.setTextColor(model.getMilesTextColor(context));
        // GONE rather than INVISIBLE, so a row without a breakdown reserves no space for it.
        breakdown.setVisibility(model.getShowMilesBreakdown() ? View.VISIBLE : View.GONE);
        TextViewBindingAdapter.setText(cashMilesText, model.getCashMiles());
        TextViewBindingAdapter.setText(dreamMilesText, model.getDreamMiles());
    }
}
