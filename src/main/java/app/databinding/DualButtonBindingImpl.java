/*
 * Binds an error-dialog model to a layout of an icon, a message text and two buttons, redrawing
 * only the views whose model values changed. setViewModel registers the model for observation in
 * slot 0, so property changes reach onFieldChange, which turns each property id into a bit in
 * mDirtyFlags and lets the base class schedule a rebind. executeBindings then takes and clears
 * those bits under the object lock, calls only the needed getters and writes only the affected
 * views. The two click listeners are cached objects that are pointed at the current model on each
 * rebind rather than recreated.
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

/**
 * container and mViewModel are inherited; container is the LinearLayout at index 0 of the mapped
 * bindings.
 */
public class DualButtonBindingImpl extends ContainerModelBinding  {

    /**
     * Both tables are null, so mapBindings looks up only the views that carry binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created on first need and then reused; each rebind only changes the model they forward
     * clicks to.
     */
    private RightButtonClickListener mViewModelRightButtonClickAndroidViewViewOnClickListener;
    private LeftButtonClickListener mViewModelLeftButtonClickAndroidViewViewOnClickListener;
    /**
     * Views at bindings indices 1 to 4: the icon, the message text, the left button and the right
     * button, in that order.
     */
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final Button mboundView3;
    @NonNull
    private final Button mboundView4;

    /**
     * The 5 is the size of the bindings array: index 0 for the container plus the four bound
     * views.
     */
    public DualButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DualButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel uses for
        // the model.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            );
        // Clearing each tag removes the marker that let mapBindings find the view.
        this.container.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x100 alone is enough because every mask tested in
                // executeBindings includes it, so every view is rewritten.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; the views are not touched here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any change until executeBindings clears the flags; the read is locked like
        // every write to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false to tell the caller this layout
        // has no such variable. A value of another type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ErrorDialogModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ErrorDialogModel ViewModel) {
        // Comes before storing the model: it stops observing the previous model and, for a
        // non-null one, observes the new one in slot 0, so its later property changes arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is in every mask, so swapping models redraws all views and rebinds both click
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewModel property about the swap.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot and holds the model from setViewModel; any
                // other slot reports no change.
                return onChangeModel((ErrorDialogModel) object, fieldId);
        }
        return false;
    }
    // Maps a changed property id of the observed model to its dirty flag
    private boolean onChangeModel(ErrorDialogModel Model, int fieldId) {
        // BR._all means every property changed, so it maps to bit 0, the same bit as a new model,
        // and every view is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.iconResId) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.iconVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.text) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.leftButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonText) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.rightButtonVisibility) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unknown property id returns false, so no rebind is scheduled for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving while views are
        // written sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field app.ui.dialog.ErrorDialogModel.iconResId
        int modelIconResId = 0;
        // field app.ui.dialog.ErrorDialogModel.rightButtonText
        String modelRightButtonText = null;
        // field app.ui.dialog.ErrorDialogModel.text
        String modelText = null;
        // field app.ui.dialog.ErrorDialogModel.leftButtonText
        String modelLeftButtonText = null;
        // field app.ui.dialog.ErrorDialogModel.rightButtonVisibility
        int modelRightButtonVisibility = 0;
        // field app.ui.dialog.ErrorDialogModel.iconVisibility
        int modelIconVisibility = 0;
        // field app.ui.dialog.ErrorDialogModel.leftButtonVisibility
        int modelLeftButtonVisibility = 0;
        // android.view.View.OnClickListener app.ui.dialog.ErrorDialogModel.rightButtonClick
        View.OnClickListener modelRightButtonClickAndroidViewViewOnClickListener = null;
        // app.ui.dialog.ErrorDialogModel viewModel
        ErrorDialogModel viewModel = mViewModel;
        // android.view.View.OnClickListener app.ui.dialog.ErrorDialogModel.leftButtonClick
        View.OnClickListener modelLeftButtonClickAndroidViewViewOnClickListener = null;

        // 0x1ff covers all nine flag bits. Locals keep their defaults when the model is null: 0
        // for the icon resource and visibilities, null for texts and listeners.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the model bit 0x1, the invalidate-all bit 0x100 and one property bit,
            // here iconResId's 0x2. A text-only change with flags 0x8 gives 0x8 & 0x103 = 0, so
            // this getter is skipped.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.iconResId
                        modelIconResId = viewModel.getIconResId();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.leftButtonVisibility
                        modelLeftButtonVisibility = viewModel.getLeftButtonVisibility();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.text
                        modelText = viewModel.getText();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.rightButtonText
                        modelRightButtonText = viewModel.getRightButtonText();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.iconVisibility
                        modelIconVisibility = viewModel.getIconVisibility();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.leftButtonText
                        modelLeftButtonText = viewModel.getLeftButtonText();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read app.ui.dialog.ErrorDialogModel.rightButtonVisibility
                        modelRightButtonVisibility = viewModel.getRightButtonVisibility();
                    }
            }
            // Listeners depend only on which model is set, not on its properties. With a null
            // model both locals stay null, so the buttons below get null listeners. Otherwise each
            // cached listener is created once, then setValue points it at the model and returns
            // it.
            if ((dirtyFlags & 0x101L) != 0 && viewModel != null) {


                    // read (viewModel::onRightButtonClick)
                    modelRightButtonClickAndroidViewViewOnClickListener = (((mViewModelRightButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelRightButtonClickAndroidViewViewOnClickListener = new RightButtonClickListener()) : mViewModelRightButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read (viewModel::onLeftButtonClick)
                    modelLeftButtonClickAndroidViewViewOnClickListener = (((mViewModelLeftButtonClickAndroidViewViewOnClickListener == null) ? (mViewModelLeftButtonClickAndroidViewViewOnClickListener = new LeftButtonClickListener()) : mViewModelLeftButtonClickAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        // Write masks match the read masks above, so a view is written only when its value was
        // just read; with flags 0x8 only the message text is updated.
        if ((dirtyFlags & 0x103L) != 0) {

            ViewBindingAdapters.setImageViewResource(this.mboundView1, modelIconResId);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // A default visibility of 0 equals View.VISIBLE, so the icon is shown when no model is
            // set.
            this.mboundView1.setVisibility(modelIconVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelText);
        }
        // mboundView3 is the left button and mboundView4 the right one, matching the model's left
        // and right click handlers.
        if ((dirtyFlags & 0x101L) != 0) {

            this.mboundView3.setOnClickListener(modelLeftButtonClickAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(modelRightButtonClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelLeftButtonText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            this.mboundView3.setVisibility(modelLeftButtonVisibility);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, modelRightButtonText);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.mboundView4.setVisibility(modelRightButtonVisibility);
        }
    }
    /**
     * Forwards a click to the model last given to setValue; one instance is kept in a field and
     * reused across rebinds.
     */
    public static class LeftButtonClickListener implements View.OnClickListener{
        private ErrorDialogModel value;
        @Override
        public void onClick(View arg0) {
            // executeBindings calls setValue only with a non-null model, so value is set whenever
            // this listener is attached to a button.
            value.onLeftButtonClick(arg0); 
        }
        public LeftButtonClickListener setValue(ErrorDialogModel value) {
            this.value = value;
            // Returning null for a null model lets the result go straight to setOnClickListener to
            // clear the listener.
            return value == null ? null : this;
        }
    }
    /**
     * Same as LeftButtonClickListener, but forwards to the model's right-button handler.
     */
    public static class RightButtonClickListener implements View.OnClickListener{
        private ErrorDialogModel value;
        @Override
        public void onClick(View arg0) {
            value.onRightButtonClick(arg0); 
        }
        public RightButtonClickListener setValue(ErrorDialogModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces the value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.iconResId
        flag 2 (0x4L): viewModel.iconVisibility
        flag 3 (0x8L): viewModel.text
        flag 4 (0x10L): viewModel.leftButtonText
        flag 5 (0x20L): viewModel.leftButtonVisibility
        flag 6 (0x40L): viewModel.rightButtonText
        flag 7 (0x80L): viewModel.rightButtonVisibility
        flag 8 (0x100L): null
    flag mapping end*/
}
