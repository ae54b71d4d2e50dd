/*
 * Binds the e-voucher partner detail screen from three inputs: a Dranoto partner, a
 * partner-available flag and an observable DranotoProductViewModel, which is also passed to the
 * included product details binding. Every setter, and every change reported by the observed view
 * model, sets one dirty flag and requests a rebind; each pass rewrites the whole screen rather
 * than single fields. invalidateAll and hasPendingBindings also reach into the included binding,
 * and executeBindings ends by running that binding once the outer views are set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.modules.partners.data.dao.result.Dranoto;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.DranotoProductViewModel;

/**
 * Binding of R.layout.dranoto_partner_detail_fragment: an e-voucher partner, the grid of its
 * products and the selected product's quantity, miles and details. Views: 0 root, 1 content,
 * 2 unavailable banner, 3 banner text, 4 logo, 5 partner, 6 product grid, 7 product error,
 * 8 minus, 9 quantity, 10 quantity row, 11 plus, 12 miles used, 13 miles left, 14 balance,
 * 15 the included product details, 16 continue.
 */
public class DranoToDetailBindingImpl extends DranoToDetailBinding {
    /**
     * Seventeen slots in all; the static block tells mapBindings that the layout at slot 1
     * includes the product info layout, whose binding fills slot 15.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(17);
    static {
        sIncludes.setIncludes(1, new String[] {"dranoto_product_info_view"}, new int[] {15},
                new int[] {R.layout.dranoto_product_info_view});
    }
    private final Button decrementButton;
    private final TextView quantityText;
    private final LinearLayout quantityRow;
    private final Button incrementButton;
    private final TextView milesLeftText;
    private final TextView balanceText;
    private boolean dirty = true;

    public DranoToDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, null));
    }

    private DranoToDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for the product view model registered in
        // setProductViewModel.
        super(bindingComponent, root, 1, (TextView) bindings[5], (Button) bindings[16], (CardView) bindings[2],
                (GridLayout) bindings[6], (ImageView) bindings[4], (TextView) bindings[7], (TextView) bindings[12],
                (TileGridBinding) bindings[15], (TextView) bindings[3]);
        // Marks the included binding as contained by this one, so it follows this binding's
        // lifecycle owner.
        setContainedBinding(includedBinding);
        for (int i = 0; i < bindings.length; i++) {
            // Slot 15 holds the included layout's binding object rather than a View, so casting it
            // would fail; every other slot is a View whose tag is cleared.
            if (i != 15) {
                ((View) bindings[i]).setTag(null);
            }
        }
        decrementButton = (Button) bindings[8];
        quantityText = (TextView) bindings[9];
        quantityRow = (LinearLayout) bindings[10];
        incrementButton = (Button) bindings[11];
        milesLeftText = (TextView) bindings[13];
        balanceText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setIsPartnerAvailable(boolean isPartnerAvailable) {
        this.isPartnerAvailable = isPartnerAvailable;
        invalidateAll();
    }

    @Override
    public void setDranoTo(@Nullable Dranoto dranoto) {
        this.dranoto = dranoto;
        invalidateAll();
    }

    @Override
    public void setProductViewModel(@Nullable DranotoProductViewModel productViewModel) {
        // Registers the new model in local field 0, in place of any earlier one, so that its
        // property changes reach onFieldChange.
        updateRegistration(0, productViewModel);
        this.productViewModel = productViewModel;
        // The included details view gets the same model, so both parts show the same product.
        includedBinding.setViewModel(productViewModel);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirty) {
                return true;
            }
        }
        return includedBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model id is accepted, and it is routed to the product view model; the
        // partner and the availability flag can be set only through their own setters.
        if (variableId != BR.viewModel) {
            return false;
        }
        setProductViewModel((DranotoProductViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed model marks the whole screen dirty; returning true asks the
        // base class to schedule a rebind.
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
        final Dranoto partner = dranoto;
        // A null partner leaves the name and logo as they were.
        if (partner != null) {
            titleText.setText(partner.getPartnerName());
            ViewBindingAdapters.setImageUrlWithPlaceholderTextNew(imageView, partner.getLogo(),
                    AppCompatResources.getDrawable(imageView.getContext(), R.drawable.offer_image_placeholder), titleText, partner.getPartnerName());
        }
        final DranotoProductViewModel vm = productViewModel;
        if (vm != null) {
            // When the partner is unavailable the banner card is always shown; only an available
            // partner lets the model decide. For example, false gives VISIBLE whatever
            // getTopBannerErrorMessageVisibility returns.
            cardView.setVisibility(isPartnerAvailable ? vm.getTopBannerErrorMessageVisibility() : View.VISIBLE);
            footerText.setText(vm.getTopBannerErrorMessage());
            subtitleText.setText(vm.getErrorMessage());
            subtitleText.setVisibility(vm.getErrorMessageVisibility());
            quantityRow.setVisibility(vm.getQuantityPickerVisibility());
            quantityText.setText(vm.getCurrentQuantityText());
            decrementButton.setBackgroundResource(vm.getDecrementButtonBg());
            decrementButton.setTextColor(ContextCompat.getColor(decrementButton.getContext(), vm.getDecrementIconColor()));
            decrementButton.setOnClickListener(vm::onDecrementClick);
            incrementButton.setBackgroundResource(vm.getIncrementButtonBg());
            incrementButton.setTextColor(ContextCompat.getColor(incrementButton.getContext(), vm.getIncrementIconColor()));
            incrementButton.setOnClickListener(vm::onIncrementClick);
            detailsText.setText(vm.getMilesUsedText());
            milesLeftText.setText(vm.getMilesLeftText());
            balanceText.setText(vm.getTotalCashBalanceText());
            actionButton.setText(vm.getContinueButtonText());
            actionButton.setEnabled(vm.isContinueButtonEnabled());
            actionButton.setOnClickListener(vm::onContinueClick);
        }
        // Runs the included binding last, after setProductViewModel has handed it the model, so
        // the details refresh in the same pass.
        executeBindingsOn(includedBinding);
    }
}
