/*
 * Concrete binding that wires an enrollment landing layout's two buttons to click handlers on an
 * EnrollLandingViewModel. setViewModel stores the model and sets a dirty bit, and requestRebind
 * schedules executeBindings. executeBindings reads and clears the bits under the lock, then
 * attaches reusable listener objects that forward clicks to the model. The two text views get no
 * bound values, so only the buttons are bound. Dirty bit 0x1 means a new view model and 0x2 means
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.enroll.landing.EnrollLandingViewModel;

import com.fendatia.R;
import com.fendatia.BR;

public class EnrollLandingBindingImpl extends TwoButtonDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the title and description ids to slots 3 and 4, so mapBindings finds these views by
        // id rather than by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.enroll_landing_title, 3);
        sViewsWithIds.put(R.id.enroll_landing_description, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // listeners
    @Nullable
    private EnrollNoClickListener viewModelOnClickNoAndroidViewViewOnClickListener;
    /**
     * Each listener instance is created once and kept, so a later rebind only swaps the view model
     * it calls.
     */
    @Nullable
    private EnrollYesClickListener viewModelOnClickYesAndroidViewViewOnClickListener;

    public EnrollLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array: slot 0 holds the root frame,
        // slots 1 and 2 the buttons, and slots 3 and 4 the texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EnrollLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags the layout used to locate these views, now that the views sit in the
        // bindings array.
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-invalidation bit, so the first pass
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other variable id returns false, telling the caller this layout does not declare
        // that variable.
        if (BR.viewModel == variableId) {
            setViewModel((EnrollLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EnrollLandingViewModel ViewModel) {
        // The model is not registered as an observable, so changes inside it never trigger a
        // rebind; only calling this setter does.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnrollLandingViewModel viewModel = mViewModel;
        View.OnClickListener viewModelOnClickYesAndroidViewViewOnClickListener = null;
        EnrollNoClickListener viewModelOnClickNoAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both a new model and a full invalidation; if neither bit is set, the
        // listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model both locals stay null, so both buttons lose their click listeners.
            if (viewModel != null) {
                // read viewModel::onClickYes
                viewModelOnClickYesAndroidViewViewOnClickListener = (((this.viewModelOnClickYesAndroidViewViewOnClickListener == null) ? (this.viewModelOnClickYesAndroidViewViewOnClickListener = new EnrollYesClickListener()) : this.viewModelOnClickYesAndroidViewViewOnClickListener).setValue(viewModel));
                // read viewModel::onClickNo
                viewModelOnClickNoAndroidViewViewOnClickListener = (((this.viewModelOnClickNoAndroidViewViewOnClickListener == null) ? (this.viewModelOnClickNoAndroidViewViewOnClickListener = new EnrollNoClickListener()) : this.viewModelOnClickNoAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button2.setOnClickListener(viewModelOnClickNoAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(viewModelOnClickYesAndroidViewViewOnClickListener);
        }
    }
    // Listeners
    public static class EnrollNoClickListener implements View.OnClickListener{
        private EnrollLandingViewModel value;
        /**
         * Returns null for a null model, so executeBindings clears the button's listener instead
         * of installing one.
         */
        public EnrollNoClickListener setValue(EnrollLandingViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickNo(arg0); 
        }
    }
    public static class EnrollYesClickListener implements View.OnClickListener{
        private EnrollLandingViewModel value;
        public EnrollYesClickListener setValue(EnrollLandingViewModel value) {
            this.value = value;
            return value == null ? null : this;        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickYes(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
