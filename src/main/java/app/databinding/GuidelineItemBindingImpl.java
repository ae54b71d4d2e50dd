/*
 * Finds three views of its layout by id and passes them to the superclass in the order arrowView,
 * subtitleView, valueView. There are no variables: a rebind is requested once at construction, and
 * every pass is empty.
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
 * Binding of R.layout.fragment_onboarding_keep_receipt: its views are found by id; nothing is bound.
 */
public class GuidelineItemBindingImpl extends GuidelineItemBinding {
    /**
     * The slots run 1 to 3 because slot 0 holds the root. Each index must match the cast at the
     * same position in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.arrowView, 1);
        sViewsWithIds.put(R.id.subtitleView, 2);
        sViewsWithIds.put(R.id.valueView, 3);
    }

    public GuidelineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private GuidelineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view whose type differs from its cast fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since no variable or field can make this binding dirty.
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
