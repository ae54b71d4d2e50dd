/*
 * Renders an InfoDialogViewModel into the info dialog views. setViewModel stores the model, sets
 * bit 1 of the dirty flags under the instance lock, notifies BR.viewModel and requests a rebind.
 * executeBindings snapshots and clears the flags, then copies text, gravity, button label and
 * image from the model. The model is not observed, so its later changes appear only after another
 * setViewModel or invalidateAll.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.dialog.InfoDialogViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.info_dialog_fragment: the dialog's image, text and button from an
 * InfoDialogViewModel. Views: 0 frame (root), 1 card, 2 image, 3 label, 4 button.
 */
public class CardButtonBindingImpl extends CardButtonBinding {
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public CardButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private CardButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent parameter order differs from slot order: slots 4, 1, 0, 2 and 3 go to button,
        // card, frame, image and label.
        super(bindingComponent, root, 0, (Button) bindings[4], (CardView) bindings[1],
                (FrameLayout) bindings[0], (ImageView) bindings[2], (TextView) bindings[3]);
        actionButton.setTag(null);
        cardView.setTag(null);
        frameLayout.setTag(null);
        imageView.setTag(null);
        labelView.setTag(null);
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
            setViewModel((InfoDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InfoDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any bit already set by invalidateAll.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InfoDialogViewModel model = mViewModel;
        // Nothing is cleared for a null model, so the dialog keeps the previous model's content.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        labelView.setText(model.getContentText());
        // A null gravity leaves the label's current gravity unchanged rather than resetting it.
        if (model.getContentGravity() != null) {
            labelView.setGravity(model.getContentGravity());
        }
        actionButton.setText(model.getButtonText());
        imageView.setVisibility(model.isImageVisible() ? View.VISIBLE : View.GONE);
        // The image resource is loaded only while the image is visible. A hidden image keeps its
        // old drawable.
        if (model.isImageVisible()) {
            imageView.setImageResource(model.getDialogImage());
        }
    }
}
