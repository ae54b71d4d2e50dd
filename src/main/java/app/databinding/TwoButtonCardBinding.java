/*
 * Binds an observable error-dialog model to a card with an icon, a message label and two text
 * buttons. setViewModel stores the model in textModel and registers it as observable slot 0, and
 * each property notification then sets one dirty bit in onChangeViewModel. executeBindings reads
 * only the properties whose own bit, view-model bit 0x1 or full-rebind bit 0x100 is set, and
 * writes each one to its view. Two reusable listener objects send button clicks to the model's
 * left and right handlers; they are pointed at a new model only when the model is replaced or a
 * full rebind runs.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingAdapters;
import app.ui.dialog.ErrorDialogModel;
import com.fendatia.BR;

public class TwoButtonCardBinding extends TwoButtonCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView1;
    /**
     * Both are created on the first such pass that has a non-null model and then reused; only the
     * model they call changes.
     */
    private RightButtonClickListener mAndroidViewViewRightButtonClickListener;
    private LeftButtonClickListener mAndroidViewViewLeftButtonClickListener;
    // status bits: 0x1 view model, 0x2..0x80 single properties, 0x100 full rebind
    private long mDirtyFlags = -1L;

    public TwoButtonCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root FrameLayout at 0, the icon at 1, the label at 2 (handed to the
        // parent as labelText), and the left and right button texts at 3 and 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TwoButtonCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is the full-rebind bit and is part of every mask in executeBindings.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ErrorDialogModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ErrorDialogModel ViewModel) {
        // Moves the slot-0 listener to the new model, so its property notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        // The model is kept in textModel, the field that executeBindings reads.
        this.textModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ErrorDialogModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ErrorDialogModel ViewModel, int fieldId) {
        // whole object
        if (fieldId == BR._all) {
            // A notify-all sets only the view-model bit, which every mask contains, so every view
            // is refreshed and the click listeners are set again.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // iconResId
        else if (fieldId == BR.iconResId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // iconVisibility
        else if (fieldId == BR.iconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // text
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // leftButtonText
        else if (fieldId == BR.leftButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // leftButtonVisibility
        else if (fieldId == BR.leftButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // rightButtonText
        else if (fieldId == BR.rightButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // rightButtonVisibility
        else if (fieldId == BR.rightButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Any other property id leaves the flags unchanged and returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a notification that arrives during
            // this pass schedule another one.
            mDirtyFlags = 0;
        }
        // With a null model these defaults are written: null texts, resource id 0 and visibility
        // 0, which is View.VISIBLE, so the icon and both buttons are shown.
        int viewModelLeftButtonVisibility = 0;
        int viewModelRightButtonVisibility = 0;
        int viewModelIconVisibility = 0;
        String viewModelRightButtonText = null;
        String viewModelText = null;
        String viewModelLeftButtonText = null;
        ErrorDialogModel viewModel = this.textModel;
        int viewModelIconResId = 0;
        LeftButtonClickListener viewModelOnLeftButtonClickAndroidViewViewViewModelActionsListener = null;
        RightButtonClickListener viewModelOnRightButtonClickAndroidViewViewViewModelActionsListener = null;

        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is one property bit plus 0x1 and 0x100. For example, notifying
            // leftButtonText sets 0x10, and 0x111 & 0x10 is non-zero, so only that text is read
            // here and written to the left button below.
            if ((dirtyFlags & 0x103L) != 0 && viewModel != null) {
                // read viewModel.iconResId
                viewModelIconResId = viewModel.getIconResId();
            }
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                // read viewModel.leftButtonVisibility
                viewModelLeftButtonVisibility = viewModel.getLeftButtonVisibility();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // read viewModel.text
                viewModelText = viewModel.getText();
            }
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                // read viewModel.rightButtonText
                viewModelRightButtonText = viewModel.getRightButtonText();
            }
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                // read viewModel.iconVisibility
                viewModelIconVisibility = viewModel.getIconVisibility();
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                // read viewModel.leftButtonText
                viewModelLeftButtonText = viewModel.getLeftButtonText();
            }
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                // read viewModel.rightButtonVisibility
                viewModelRightButtonVisibility = viewModel.getRightButtonVisibility();
            }
            // 0x101 has no property bit, so property notifications never touch the listeners. A
            // null model skips this block, which leaves both listener locals null and clears
            // clicks on both buttons.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {
                if (mAndroidViewViewRightButtonClickListener == null) {
                    mAndroidViewViewRightButtonClickListener = new RightButtonClickListener();
                }
                viewModelOnRightButtonClickAndroidViewViewViewModelActionsListener = mAndroidViewViewRightButtonClickListener.setValue(viewModel);
                if (mAndroidViewViewLeftButtonClickListener == null) {
                    mAndroidViewViewLeftButtonClickListener = new LeftButtonClickListener();
                }
                viewModelOnLeftButtonClickAndroidViewViewViewModelActionsListener = mAndroidViewViewLeftButtonClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x109L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelText);
        }
        if ((dirtyFlags & 0x103L) != 0) {
            // Icon resource and icon visibility have separate bits, so a change to one does not
            // rewrite the other.
            ViewBindingAdapters.setImageViewResource(this.mboundView1, viewModelIconResId);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.mboundView1.setVisibility(viewModelIconVisibility);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The left handler goes on the view in slot 3 and the right handler on slot 4,
            // matching the text and visibility writes below.
            this.mboundView3.setOnClickListener(viewModelOnLeftButtonClickAndroidViewViewViewModelActionsListener);
            this.mboundView4.setOnClickListener(viewModelOnRightButtonClickAndroidViewViewViewModelActionsListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, viewModelLeftButtonText);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            this.mboundView3.setVisibility(viewModelLeftButtonVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, viewModelRightButtonText);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.mboundView4.setVisibility(viewModelRightButtonVisibility);
        }
    }
    // Listener Stub Implementations
    public static class LeftButtonClickListener implements View.OnClickListener{
        private ErrorDialogModel value;
        /**
         * Returns null for a null model, so the result can be passed directly to
         * setOnClickListener.
         */
        public LeftButtonClickListener setValue(ErrorDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls the model stored by the most recent pass that set the listeners.
            this.value.onLeftButtonClick(arg0);
        }
    }
    public static class RightButtonClickListener implements View.OnClickListener{
        private ErrorDialogModel value;
        public RightButtonClickListener setValue(ErrorDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onRightButtonClick(arg0);
        }
    }
}
