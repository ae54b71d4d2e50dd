/*
 * Finds four views by id once and hands them to the superclass; nothing is bound to them later.
 * Without variables or observed fields, the pass in executeBindings is empty and
 * hasPendingBindings is always false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Binding of R.layout.snap_item_faq: its views are found by id; nothing is bound.
 */
public class SnapItemFaqBindingImpl extends SnapItemFaqBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.faqIcon, 2);
        sViewsWithIds.put(R.id.questionText, 3);
        sViewsWithIds.put(R.id.answerText, 4);
    }

    public SnapItemFaqBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four ids take slots 1 to 4 after the root in slot 0, so mapBindings allocates 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SnapItemFaqBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another type in the layout makes its cast throw ClassCastException here; 0
        // local fields because nothing is observed.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only asks for a pass, which has nothing to write; no dirty state is kept.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
