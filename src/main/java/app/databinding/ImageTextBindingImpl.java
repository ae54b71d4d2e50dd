/*
 * Wires a MoreViewModel to the conversion row. The constructor installs one click listener on the
 * root that reads the current model at tap time and forwards the tap to onAuth0ConversionClicked.
 * setViewModel stores the model in the field that listener reads, sets the dirty bit and requests
 * a rebind. executeBindings only takes and clears the flags, so no view content is set from the
 * model here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_profile_auth0_conversion_item_view, the More row that moves a collector
 * to the new sign-in. Views: 0 root (starts the conversion), 1 title, 2-3 icons, 4 subtitle.
 */
public class ImageTextBindingImpl extends ImageTextBinding {
    private long mDirtyFlags = -1L;

    public ImageTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ImageTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 go to the base class; slot 0 is the root and only gets the listener below.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // Reading the field inside the listener, not when it is installed, means a model set
            // later is used without reinstalling the listener; a tap before any model is set is
            // ignored.
            app.more.MoreViewModel model = this.model;
            if (model != null) {
                model.onAuth0ConversionClicked(view);
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole binding, the same bit setViewModel ORs in.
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
        // Only the viewModel id is accepted; any other returns false without touching the model.
        if (BR.viewModel == variableId) {
            setViewModel((app.more.MoreViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.more.MoreViewModel viewModel) {
        this.model = viewModel;
        synchronized (this) {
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
        // The flags are read and cleared under one lock, so a setViewModel that runs after this
        // point leaves its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
