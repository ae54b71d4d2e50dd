package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import emailverification.EmailVerificationViewModel;
import com.fendatia.BR;

/**
 * Binds an EmailVerificationViewModel to an email label and a resend link. Bits: 0x1 new view
 * model or whole-object change, 0x2 field 58, 0x4 full invalidation.
 */
public class EmailVerificationBinding extends ProfileEmailVerificationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView emailLabel;
    @NonNull
    private final TextView resendLink;
    private long pendingBits = -1L;
    // listeners
    private ResendVerificationClickListener emailClickListener;

    public EmailVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, filled by updateRegistration(0, ...) in setViewModel.
        super(bindingComponent, root, 1);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emailLabel = (TextView) bindings[1];
        this.emailLabel.setTag(null);
        this.resendLink = (TextView) bindings[2];
        this.resendLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both masks, 0x5 and 0x7, so a full invalidation rebinds every view.
            pendingBits = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBits != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EmailVerificationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EmailVerificationViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            pendingBits |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChanged((EmailVerificationViewModel) object, fieldId);
    }

    private boolean onViewModelChanged(EmailVerificationViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    pendingBits |= 0x1L;
                }
                return true;
            }
            // Field 58 sets only 0x2, which refreshes the email text without rebuilding the click
            // listener.
            case BR.email: {
                synchronized (this) {
                    pendingBits |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = pendingBits;
            pendingBits = 0;
        }
        String viewModelEmail = null;
        EmailVerificationViewModel viewModel = this.mViewModel;
        ResendVerificationClickListener resendVerificationClickListenerResendVerificationViewViewModal = null;

        // Example: after a field-58 change dirtyFlags is 0x2. 0x2 & 0x7 is nonzero, so the email
        // is reread, while 0x2 & 0x5 is zero, so the listener is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read viewModel.email
                viewModelEmail = viewModel.getEmail();
            }
            // The listener depends only on the view model object itself, so it is refreshed on a
            // new view model or a full invalidation.
            if ((dirtyFlags & 0x5L) != 0) {


                if (viewModel != null) {
                    // read viewModel::onResendVerificationEmailClick
                    if (emailClickListener == null)
                        emailClickListener = new ResendVerificationClickListener();
                    resendVerificationClickListenerResendVerificationViewViewModal = emailClickListener.setValue(viewModel);
                }
            }
        }
        // A null view model leaves the local null, which removes the click handler from the link.
        if ((dirtyFlags & 0x5L) != 0) {
            // subscribe listeners
            this.resendLink.setOnClickListener(resendVerificationClickListenerResendVerificationViewViewModal);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.emailLabel, viewModelEmail);
        }
    }

    /**
     * Forwards a click on the resend link to the current view model. The instance is reused across
     * rebinds.
     */
    public static class ResendVerificationClickListener implements View.OnClickListener {
        private
        @Nullable
        EmailVerificationViewModel viewModel;

        @Override
        public void onClick(View view) {
            this.viewModel.onResendEmailClick(view);
        }

        public ResendVerificationClickListener setValue(@Nullable
                                                                EmailVerificationViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null ? null : this);
        }

    }

}
