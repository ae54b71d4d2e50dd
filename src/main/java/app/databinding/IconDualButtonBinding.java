/*
 * Binds an ErrorDialogModel to a layout with an icon, a title and two buttons, and updates only
 * the views whose model properties changed. setViewModel registers the model as observed field 0,
 * so its property notifications reach onFieldChange and then markDirtyFromField, which sets one
 * bit per property in dirtyFlags. executeBindings snapshots and clears those bits under the lock,
 * calls only the getters whose bits are set, then writes to the views. Bit 1 means a new model and
 * bit 256 means everything is invalid, so every view mask includes both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.ui.dialog.ErrorDialogModel;
import com.fendatia.BR;

public class IconDualButtonBinding extends PlainViewModelBinding  {

    /**
     * Both are null because the layout has no included layouts and no views looked up by ID.
     * mapBindings finds all five views by their binding tags.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = null;

    }
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final Button leftButton;
    @NonNull
    private final Button rightButton;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView titleText;
    /**
     * Each listener is created once and reused. A rebind only swaps the model it forwards to.
     */
    private LeftButtonListener leftListener;
    private RightButtonListener rightListener;

    /**
     * Starts with every bit set so nothing counts as up to date before the first pass. The
     * constructor's invalidateAll then replaces this value with 256.
     */
    private long dirtyFlags = -1L;
    public IconDualButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 5 is the number of views mapped from the layout, indices 0 to 4, matching the casts in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                5,
                includedLayouts,
                viewIds));

    }
    /**
     * Maps a property id to its dirty bit and returns true so the framework schedules a rebind. An
     * unknown id returns false and leaves the flags untouched. Id 0 is the catch-all notification
     * for any property, so it sets bit 1, which every mask in executeBindings contains.
     */
    private boolean markDirtyFromField(ErrorDialogModel field, int fieldID) {
        if (fieldID == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }

            return true;
        }
        // iconResId
        if (fieldID == 86) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }

            return true;
        }
        // iconVisibility
        if (fieldID == 87) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }

            return true;
        }
        // text
        if (fieldID == 186) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }

            return true;
        }
        // leftButtonText
        if (fieldID == 107) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 16L;
            }

            return true;
        }
        // leftButtonVisibility
        if (fieldID == 108) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 32L;
            }

            return true;
        }
        // rightButtonText
        if (fieldID == 169) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 64L;
            }

            return true;
        }
        // rightButtonVisibility
        if (fieldID == 170) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 128L;
            }

            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int iconResId;
        int iconVisibility;
        String text;
        int leftButtonVisibility;
        int rightButtonVisibility;
        String rightButtonText;
        String leftButtonText;
        RightButtonListener rightButtonListener;
        LeftButtonListener leftButtonListener;
        long dirtyFlags;
        // Reading and clearing under one lock means a change reported while the views are being
        // written sets a fresh bit and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ErrorDialogModel model = this.viewModel;
        // 511 covers bits 1 through 256. If none of them is set, the model is not read and every
        // value stays at its default.
        long dirtyFlagsMod = dirtyFlags & 511L;
        if (dirtyFlagsMod != 0L) {
            iconResId = 0;
            iconVisibility = 0;
            text = null;
            leftButtonVisibility = 0;
            rightButtonVisibility = 0;
            rightButtonText = null;
            leftButtonText = null;
            // Each mask is 256 + 1 + the property's own bit. For example, 259 = 256 + 2 + 1, so
            // the icon is reloaded on invalidateAll, on a new model, or on an iconResId
            // notification. With a null model, the defaults of 0 and null are kept.
            if ((259L & dirtyFlags) != 0L && model != null) {
                iconResId = model.getIconResId();
            }

            if ((289L & dirtyFlags) != 0L && model != null) {
                leftButtonVisibility = model.getLeftButtonVisibility();
            }

            if ((265L & dirtyFlags) != 0L && model != null) {
                text = model.getText();
            }

            // 257 = 256 + 1: the listeners depend only on which model is bound, not on any single
            // property, so they are rebuilt only for a new model or a full invalidation.
            if ((257L & dirtyFlags) != 0L && model != null) {
                RightButtonListener rightListener = this.rightListener;
                if (rightListener == null) {
                    rightListener = new RightButtonListener();
                    this.rightListener = rightListener;
                }

                // setValue returns the listener itself here because the model is non-null. With a
                // null model, the else branch yields null, which clears both buttons' click
                // listeners below.
                rightButtonListener = rightListener.setValue(model);
                LeftButtonListener leftListener = this.leftListener;
                if (leftListener == null) {
                    leftListener = new LeftButtonListener();
                    this.leftListener = leftListener;
                }

                leftButtonListener = leftListener.setValue(model);
            } else {
                rightButtonListener = null;
                leftButtonListener = null;
            }

            if ((321L & dirtyFlags) != 0L && model != null) {
                rightButtonText = model.getRightButtonText();
            }

            if ((261L & dirtyFlags) != 0L && model != null) {
                iconVisibility = model.getIconVisibility();
            }

            if ((273L & dirtyFlags) != 0L && model != null) {
                leftButtonText = model.getLeftButtonText();
            }

            if ((385L & dirtyFlags) != 0L && model != null) {
                rightButtonVisibility = model.getRightButtonVisibility();
            }
        } else {
            iconVisibility = 0;
            iconResId = 0;
            leftButtonVisibility = 0;
            rightButtonVisibility = 0;
            text = null;
            leftButtonListener = null;
            rightButtonListener = null;
            leftButtonText = null;
            rightButtonText = null;
        }

        // The writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 259L) != 0L) {
            ViewBindingAdapters.setImageViewResource(iconView, iconResId);
        }

        if ((dirtyFlags & 261L) != 0L) {
            iconView.setVisibility(iconVisibility);
        }

        if ((dirtyFlags & 265L) != 0L) {
            TextViewBindingAdapter.setText(titleText, text);
        }

        if ((dirtyFlags & 257L) != 0L) {
            this.leftButton.setOnClickListener(leftButtonListener);
            this.rightButton.setOnClickListener(rightButtonListener);
        }

        if ((dirtyFlags & 273L) != 0L) {
            TextViewBindingAdapter.setText(leftButton, leftButtonText);
        }

        if ((dirtyFlags & 289L) != 0L) {
            leftButton.setVisibility(leftButtonVisibility);
        }

        if ((dirtyFlags & 321L) != 0L) {
            TextViewBindingAdapter.setText(rightButton, rightButtonText);
        }

        if ((dirtyFlags & 385L) != 0L) {
            rightButton.setVisibility(rightButtonVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing because bit 256 alone satisfies every mask, which makes any
            // other pending bit redundant.
            this.dirtyFlags = 256L;
        }

        requestRebind();
    }

    public void setViewModel(@Nullable ErrorDialogModel viewModel) {
        // Registering under local field 0 replaces the previous model's observer, so notifications
        // from an old model stop reaching onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    private IconDualButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields: the model at index 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing each tag removes the binding marker the view carried for mapBindings.
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.leftButton = (Button) bindings[3];
        this.leftButton.setTag(null);
        this.rightButton = (Button) bindings[4];
        this.rightButton.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered model, is observed. Any other id is ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.markDirtyFromField((ErrorDialogModel)object, fieldId);
        }
    }
    @Override
    public boolean setVariable(int  variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable other than viewModel, so the caller can tell the value
        // was not applied.
        if (BR.viewModel == variableId) {
            this.setViewModel((ErrorDialogModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class LeftButtonListener implements View.OnClickListener {
        private ErrorDialogModel viewModel;

        @Override
        public void onClick(View view) {
            // No null check is made because setValue hands this listener out only when the model
            // is non-null.
            this.viewModel.onLeftButtonClick(view);
        }

        public LeftButtonListener setValue(ErrorDialogModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

    public static class RightButtonListener implements View.OnClickListener {
        private ErrorDialogModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onRightButtonClick(view);
        }

        public RightButtonListener setValue(ErrorDialogModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

}
