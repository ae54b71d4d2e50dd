/*
 * Concrete binding that shows an error message with two buttons and keeps them in step with an
 * observable ErrorRetryViewModel. setViewModel registers the model in observable slot 0, so its
 * property changes arrive in onFieldChange, which turns the three recognised property ids into
 * dirty bits. executeBindings copies and clears the bits under the lock. It then applies only the
 * parts those bits cover: the texts and click handlers, the right button's visibility, or the left
 * button's visibility. The right button is confirm and the left button is errorCancel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.screens.ErrorRetryViewModel;

import com.fendatia.R;
import com.fendatia.BR;

public class ErrorViewBindingImpl extends ScrollableButtonsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image has no bound expressions and is located by its id into slot 4.
        sViewsWithIds.put(R.id.image_core_errorImage, 4);
    }
    // listeners
    @Nullable
    private ErrorRightClickListener viewModelOnRightButtonClickAndroidViewViewOnClickListener;
    @Nullable
    private ErrorLeftClickListener viewModelOnLeftButtonClickAndroidViewViewOnClickListener;

    public ErrorViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ErrorViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, which the view model uses.
        super(bindingComponent, root, 1
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (NestedScrollView) bindings[0]
            );
        this.confirm.setTag(null);
        this.errorCancel.setTag(null);
        this.message.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit 0x8, so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ErrorRetryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ErrorRetryViewModel ViewModel) {
        // Registers the new model in slot 0, which drops any earlier registration there, so
        // changes to a replaced model no longer reach this binding.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel(((ErrorRetryViewModel) object), fieldId);
        }
        return false;
    }
    /**
     * BR._all marks the whole model dirty, while the two visibility ids mark only their own bits.
     * Any other property id returns false and schedules nothing, so a changed message or button
     * text appears only after the model is set again or it notifies all properties.
     */
    private boolean onChangeViewModel(ErrorRetryViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ErrorRetryViewModel viewModel = mViewModel;
        java.lang.String dranotoOrderReviewButtonTextViewModelGetDranotoOrderReviewButtonText = null;
        java.lang.String errorMsgViewModelGetErrorMsg = null;
        // Visibility defaults to 0, which is View.VISIBLE, so a null model leaves a button shown
        // whenever its visibility is applied.
        int viewModelRightButtonVisibility = 0;
        java.lang.String retryButtonTextViewModelGetRetryButtonText = null;
        int viewModelLeftButtonVisibility = 0;
        ErrorLeftClickListener viewModelOnLeftButtonClickAndroidViewViewOnClickListener = null;
        ErrorRightClickListener viewModelOnRightButtonClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0x9 means a new model or a full invalidation; the texts and listeners are read
            // only in that case.
            if ((dirtyFlags & 0x9L) != 0) {

                    // With a null model the texts and both listeners stay null, which clears the
                    // buttons' texts, the message and click handling.
                    if (viewModel != null) {
                        // read viewModel.retryButtonText
                        retryButtonTextViewModelGetRetryButtonText = viewModel.getRetryButtonText();
                        // read viewModel.dranotoOrderReviewButtonText
                        dranotoOrderReviewButtonTextViewModelGetDranotoOrderReviewButtonText = viewModel.getDranotoOrderReviewButtonText();
                        // read viewModel.errorMsg
                        errorMsgViewModelGetErrorMsg = viewModel.getErrorMsg();
                        // read ( viewModel::onRightButtonClick )
                        viewModelOnRightButtonClickAndroidViewViewOnClickListener = (((this.viewModelOnRightButtonClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnRightButtonClickAndroidViewViewOnClickListener = new ErrorRightClickListener()) : this.viewModelOnRightButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                        // read ( viewModel::onLeftButtonClick )
                        viewModelOnLeftButtonClickAndroidViewViewOnClickListener = (((this.viewModelOnLeftButtonClickAndroidViewViewOnClickListener == null) ? (this.viewModelOnLeftButtonClickAndroidViewViewOnClickListener = new ErrorLeftClickListener()) : this.viewModelOnLeftButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }


                // Mask 0xd adds the right-visibility bit. For example, a change to
                // rightButtonVisibility alone leaves dirtyFlags at 0x4: 0x9 & 0x4 and 0xb & 0x4
                // are both 0, so only the confirm button's visibility is read and applied.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightButtonVisibility
                            viewModelRightButtonVisibility = viewModel.getRightButtonVisibility();
                        }
                }


                // Mask 0xb adds the left-visibility bit, mirroring the right-hand case for
                // errorCancel.
                if ((dirtyFlags & 0xbL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftButtonVisibility
                            viewModelLeftButtonVisibility = viewModel.getLeftButtonVisibility();
                        }
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The right-hand handler and the review button text both go to confirm, while the
            // retry text goes to errorCancel.
            this.confirm.setOnClickListener(viewModelOnRightButtonClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.confirm, dranotoOrderReviewButtonTextViewModelGetDranotoOrderReviewButtonText);
            this.errorCancel.setOnClickListener(viewModelOnLeftButtonClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.errorCancel, retryButtonTextViewModelGetRetryButtonText);
            TextViewBindingAdapter.setText(this.message, errorMsgViewModelGetErrorMsg);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.confirm.setVisibility(viewModelRightButtonVisibility);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.errorCancel.setVisibility(viewModelLeftButtonVisibility);
        }
    }
    // Listeners
    public static class ErrorRightClickListener implements View.OnClickListener{
        private ErrorRetryViewModel value;
        /**
         * A null model yields a null listener, so the button gets no click handler rather than one
         * bound to no model.
         */
        public ErrorRightClickListener setValue(ErrorRetryViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) {
            this.value.onRightButtonClick(arg0); 
        }
    }
    public static class ErrorLeftClickListener implements View.OnClickListener{
        private ErrorRetryViewModel value;
        public ErrorLeftClickListener setValue(ErrorRetryViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) {
            this.value.onLeftButtonClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.leftButtonVisibility
        flag 2 (0x4L): viewModel.rightButtonVisibility
        flag 3 (0x8L): null
    flag mapping end*/
}
