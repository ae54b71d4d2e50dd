/*
 * Maps the province view layout into four slots: the root frame in slot 0 and, through
 * sViewsWithIds, the divider, icon and name in slots 1 to 3, all handed to the base class. The
 * binding has no variables and no observed fields, so it never reports pending work and its
 * binding pass writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;

/**
 * Binding of R.layout.province_view (no variables). Views: 0 root frame, 1 divider, 2 icon, 3 name.
 */
public class ProvinceViewBindingImpl extends ProvinceViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.province_divider, 1);
        sViewsWithIds.put(R.id.province_icon, 2);
        sViewsWithIds.put(R.id.province_name, 3);
    }

    public ProvinceViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ProvinceViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (View) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // No flags are kept, so this only schedules a pass that does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because no call here ever marks work as pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false and nothing is stored.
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
