/*
 * Binds the e-voucher order review screen from two observable models. The order review model,
 * registered in local field 0, fills the partner, amounts, balances, terms check box and order
 * button. The profile e-mail model, registered in field 1, is handed on to the included e-mail
 * field. Either setter, and any property change of either model, sets one dirty flag and requests
 * a rebind. invalidateAll and hasPendingBindings also cover the included binding, and
 * executeBindings runs it after the outer views are written.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;
import com.fendatia.BR;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.DranotoOrderReviewViewModel;
import app.screens.ProfileEmailViewModel;

/**
 * Binding of R.layout.dranoto_order_review_fragment. Views: 0 root (content state), 1 content,
 * 2 logo, 3 partner, 4 e-voucher amount, 5 miles used, 6 balance, 7 balance after the order,
 * 8 the included e-mail field, 9 terms check box, 10 terms link, 11 order button.
 */
public class DranotoOrderReviewBindingImpl extends DranotoOrderReviewBinding {
    /**
     * Twelve slots; the layout at slot 1 includes the e-mail input layout, whose binding takes
     * slot 8.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    static {
        sIncludes.setIncludes(1, new String[] {"dranoto_email_input_view"}, new int[] {8},
                new int[] {R.layout.dranoto_email_input_view});
    }
    private final ImageView logoImage;
    private final TextView partnerText;
    private final TextView amountText;
    private final TextView milesUsedText;
    private final TextView balanceText;
    private final TextView balanceAfterText;
    private final CheckBox termsCheck;
    private final TextView termsLink;
    private final Button orderButton;
    private boolean dirty = true;

    public DranotoOrderReviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, null));
    }

    private DranotoOrderReviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one for each observed model.
        super(bindingComponent, root, 2, (EmailInputBinding) bindings[8]);
        setContainedBinding(emailView);
        for (int i = 0; i < bindings.length; i++) {
            // Slot 8 is the included binding, not a View, so it is skipped when tags are cleared.
            if (i != 8) {
                ((View) bindings[i]).setTag(null);
            }
        }
        logoImage = (ImageView) bindings[2];
        partnerText = (TextView) bindings[3];
        amountText = (TextView) bindings[4];
        milesUsedText = (TextView) bindings[5];
        balanceText = (TextView) bindings[6];
        balanceAfterText = (TextView) bindings[7];
        termsCheck = (CheckBox) bindings[9];
        termsLink = (TextView) bindings[10];
        orderButton = (Button) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DranotoOrderReviewViewModel viewModel) {
        updateRegistration(0, viewModel);
        mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setEmailViewModel(@Nullable ProfileEmailViewModel emailViewModel) {
        // Uses field 1 so that the e-mail model and the review model in field 0 are watched side
        // by side without replacing each other.
        updateRegistration(1, emailViewModel);
        mEmailViewModel = emailViewModel;
        emailView.setViewModel(emailViewModel);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        emailView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        return emailView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the review model can be set by id; the e-mail model must go through
        // setEmailViewModel.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DranotoOrderReviewViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change in either model marks the screen dirty; returning true asks the base class to
        // schedule a rebind.
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        final DranotoOrderReviewViewModel vm = mViewModel;
        // With no review model the outer views keep their content, but the included e-mail binding
        // below still runs.
        if (vm != null) {
            ViewBindingAdapters.setImageUrlWithPlaceholderTextNew(logoImage, vm.getLogo(),
                    AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.offer_image_placeholder), partnerText, vm.getPartnerName());
            partnerText.setText(vm.getPartnerName());
            amountText.setText(vm.getDollarDranotoLabel());
            milesUsedText.setText(vm.getTotalCashMiles());
            balanceText.setText(vm.getTotalBalance());
            balanceAfterText.setText(vm.getBalanceRemaining());
            // The listener is removed before setChecked, so restoring the model's state does not
            // call onTermsCheckChange back, and it is reattached right after. For example, if the
            // model says true, the box is set to true without a callback, and only a later tap by
            // the user reports a new value.
            termsCheck.setOnCheckedChangeListener(null);
            termsCheck.setChecked(vm.getTermAndConditionCheck());
            termsCheck.setOnCheckedChangeListener((button, checked) -> vm.onTermsCheckChange(checked));
            termsLink.setOnClickListener(vm::goToTermsAndCondition);
            orderButton.setText(vm.getOrderNowButtonText());
            orderButton.setEnabled(vm.getOrderNowEnable());
            orderButton.setOnClickListener(vm::orderNowClicked);
        }
        executeBindingsOn(emailView);
    }
}
