/*
 * Shows an ActionButtonModel as an icon, a SpannableString title and a button whose label and
 * click come from the model. setViewModel stores the model and sets dirty bit 0x1, invalidateAll
 * sets 0x2, and executeBindings snapshots the flags and, when either is set, reads the model,
 * reuses one ButtonClickListener that forwards clicks to it, and applies the values to the icon,
 * title and button.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.ui.dialog.ActionButtonModel;
import com.fendatia.BR;

public class OfferActionBinding extends LinearLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    // views
    @NonNull
    private final android.widget.ImageView icon;
    @NonNull
    private final android.widget.TextView title;
    @NonNull
    private final android.widget.Button action;
    // listeners
    private OfferActionBinding.ButtonClickListener clickListener;
    private long mDirtyFlags = -1L;

    public OfferActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // viewIds is null and 4 slots are read: 0 the root LinearLayout, 1 the icon, 2 the title,
        // 3 the action button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    private OfferActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.container.setTag(null);
        this.icon = (android.widget.ImageView) bindings[1];
        this.icon.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.action = (android.widget.Button) bindings[3];
        this.action.setTag(null);
        setRootTag(root);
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
        if (BR.viewModel == variableId) {
            setViewModel((ActionButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionButtonModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps other pending bits; either bit falls under the 0x3 mask in executeBindings.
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
        ActionButtonModel viewModel = this.mViewModel;
        java.lang.String viewModelInteractionLabel = null;
        android.text.SpannableString viewModelText = null;
        int viewModelIconResIdJavaLangObjectNull = 0;
        java.lang.Integer viewModelIconResId = null;
        OfferActionBinding.ButtonClickListener viewModelButtonClickListener = null;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default and the listener is neither
                // created nor updated, so the views get icon 0, null texts and a null click
                // listener.
                if (viewModel != null) {
                    // read viewModel.iconResId
                    viewModelIconResId = viewModel.getIconResId();
                    if (clickListener == null) {
                        clickListener = new ButtonClickListener();
                    }
                    // setValue returns null for a null model, so a listener is attached only when
                    // there is a model to forward to; onClick depends on that, since it calls
                    // value directly.
                    viewModelButtonClickListener = clickListener.setValue(viewModel);
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                    // read viewModel.interactionLabel
                    viewModelInteractionLabel = viewModel.getInteractionLabel();
                }

                // unbox viewModel.iconResId, 0 when absent
                viewModelIconResIdJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIconResId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapters.setImageViewResource(this.icon, viewModelIconResIdJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelText);
            // A null listener replaces any earlier one, so after the model is cleared clicks no
            // longer reach the previous model.
            this.action.setOnClickListener(viewModelButtonClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action, viewModelInteractionLabel);
        }
    }
    // Listener Stub Implementations
    public static class ButtonClickListener implements View.OnClickListener{
        private ActionButtonModel value;
        /**
         * Rebinds the shared listener to a new model and returns it, or returns null when the
         * model is null so the caller attaches no listener.
         */
        public ButtonClickListener setValue(ActionButtonModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Precondition: value was non-null when this listener was attached; each click goes
            // straight to onButtonClick with the clicked view.
            this.value.onButtonClick(arg0); 
        }
    }
}
