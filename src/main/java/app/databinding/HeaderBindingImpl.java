/*
 * Wires a button so that it forwards clicks to the view model, and keeps the view model
 * replaceable through setVariable or setViewModel. The click listener reads the view model when
 * the click happens, so a new view model takes effect without rebinding, and clicks are ignored
 * while it is null. Rebinds only clear the dirty flag; no view content is set from the view model.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.missing_miles_widget, the missing-miles card above the transactions. Views:
 * 0 root, 1 title, 2 container, 3 button (starts a claim).
 */
public class HeaderBindingImpl extends HeaderBinding {
    /**
     * Kept here rather than in the superclass; it is used only to attach the click listener.
     */
    @NonNull
    private final android.widget.Button reportButton;
    /**
     * All bits set until the constructor's invalidateAll sets 1, so the binding counts as pending
     * until then.
     */
    private long mDirtyFlags = -1L;

    public HeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private HeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the superclass; slot 3 is the button kept below.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.LinearLayout) bindings[2]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        reportButton = (android.widget.Button) bindings[3];
        reportButton.setTag(null);
        reportButton.setOnClickListener(view -> {
            // Read at click time, so the listener always sees the latest view model set.
            app.transactions.MelreVoWidgetVM model = this.mViewModel;
            if (model != null) {
                model.onMelreVoButtonClicked(view);
            }
        });
        setRootTag(root);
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
            // A variable of another type fails here with a ClassCastException.
            setViewModel((app.transactions.MelreVoWidgetVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.transactions.MelreVoWidgetVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // The rebind only clears the flag, so hasPendingBindings returns false once it has run.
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
            // Clearing under the lock is all a pass does; no view depends on the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
