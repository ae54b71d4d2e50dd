/*
 * Finds the splash screen's content-state view and image by their ids and takes the root container
 * by its binding tag. It has no variables, so setVariable always returns false and the scheduled
 * pass writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;
import com.fendatia.core.ui.contentstate.view.ContentStateView;

/**
 * Binding of R.layout.splash_activity: no variables. Views: 0 root container, 1 content state, 2 image.
 */
public class ContentStateImageBindingImpl extends ContentStateImageBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The content state takes slot 1 and the image takes slot 2; slot 0 is the root container.
        sViewsWithIds.put(R.id.content_state, 1);
        sViewsWithIds.put(R.id.image, 2);
    }

    public ContentStateImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContentStateImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the content state first, then the container, then the
        // image, which differs from their slot order.
        super(bindingComponent, root, 0, (ContentStateView) bindings[1], (FrameLayout) bindings[0], (ImageView) bindings[2]);
        // Only the root container came from a binding tag, so its tag is the only one cleared.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
