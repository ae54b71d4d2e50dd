/*
 * Shows a title next to a stepper; the title is stored in the superclass and set only through
 * setTitleText, which marks the one dirty bit and asks for a rebind. executeBindings then writes
 * the text and hides the title view when it is null. The stepper is only passed to the superclass
 * and never bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.badoualy.stepperindicator.StepperIndicator;

/**
 * Binding of R.layout.check_point_progress_bar: the stepper and its title text. Views: 0 root,
 * 1 stepper, 2 title.
 */
public class StepperTitleBindingImpl extends StepperTitleBinding {
    /**
     * All bits set until the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public StepperTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private StepperTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means nothing is observed; slots 1 and 2 hold the stepper and the title view.
        super(bindingComponent, root, 0, (StepperIndicator) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        stepProgress.setTag(null);
        titleView.setTag(null);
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
        // the title is set through setTitleText only
        return false;
    }

    @Override
    public void setTitleText(@Nullable String titleText) {
        mTitleText = titleText;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            titleView.setText(mTitleText);
            // A null title hides the view so it takes no space; an empty string keeps it visible.
            titleView.setVisibility(mTitleText == null ? View.GONE : View.VISIBLE);
        }
    }
}
