/*
 * Shows a subtitle from a MoreViewModel and forwards taps on the whole row to it. The model is
 * held but not observed: there are no observed-field slots and onFieldChange reports nothing, so
 * the subtitle is refreshed only when setViewModel or invalidateAll marks the one dirty bit and
 * executeBindings runs.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.fendatia.BR;

/**
 * Binding of R.layout.more_report_missing_miles_item_view, the More row that leads to reporting
 * missing miles. Views: 0 root (switches to the transactions tab), 1 subtitle.
 */
public class TextContainerBinding extends ViewDataBinding {
    @Nullable
    private app.more.MoreViewModel viewModel;
    @NonNull
    private final TextView subtitleText;
    private long mDirtyFlags = -1L;

    public TextContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots found by binding tags: the root and the subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why setViewModel never calls updateRegistration.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        subtitleText = (TextView) bindings[1];
        subtitleText.setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // The model is read at tap time; a tap with no model set does nothing.
            app.more.MoreViewModel model = this.viewModel;
            if (model != null) {
                model.onReportMelreVoClicked(view);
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
            setViewModel((app.more.MoreViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.more.MoreViewModel viewModel) {
        // Not registered for property changes, so a later change to the subtitle inside the same
        // model does not show until the next setViewModel or invalidateAll.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Nullable
    public app.more.MoreViewModel getViewModel() {
        return viewModel;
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
        app.more.MoreViewModel model = this.viewModel;
        // With no model the subtitle keeps its last text.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        subtitleText.setText(model.getReportMelreVoSubtitle());
    }
}
