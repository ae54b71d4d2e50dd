/*
 * Binds one voucher row to an observable DranoToViewModel. setViewModel registers the model in
 * local field 0 and marks the binding dirty, and any property change of the model does the same
 * through onFieldChange. executeBindings then clears the flag and copies the logo, partner name,
 * value, barcode image and text, PIN label and PIN into the views. The barcode image and its text
 * share one visibility value from the model; only the PIN itself gets a visibility, while its
 * title keeps its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingAdapters;
import app.screens.DranoToViewModel;
import com.fendatia.BR;
import com.fendatia.R;

/**
 * Binding of R.layout.dranoto_order_voucher_item: one voucher of an order. Views: 0 root, 1 logo,
 * 2 partner name, 3 value, 4 barcode, 5 barcode text, 6 PIN title, 7 PIN.
 */
public class DranoToVoucherBinding extends ViewDataBinding {
    private final ImageView logoImage;
    private final TextView partnerText;
    private final TextView valueText;
    private final ImageView barcodeImage;
    private final TextView barcodeText;
    private final TextView pinTitle;
    private final TextView pinText;
    @Nullable
    private DranoToViewModel viewModel;
    /**
     * Starts true so the first pass writes every view; the constructor's invalidateAll also
     * requests that pass.
     */
    private boolean dirty = true;

    public DranoToVoucherBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private DranoToVoucherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed view model.
        super(bindingComponent, root, 1);
        // Every slot here is a View, because no includes are declared, so each tag can be cleared
        // with a plain cast.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        logoImage = (ImageView) bindings[1];
        partnerText = (TextView) bindings[2];
        valueText = (TextView) bindings[3];
        barcodeImage = (ImageView) bindings[4];
        barcodeText = (TextView) bindings[5];
        pinTitle = (TextView) bindings[6];
        pinText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable DranoToViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id is refused with false.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DranoToViewModel) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks the base class to schedule a rebind of the whole row.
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
        final DranoToViewModel vm = viewModel;
        // Without a model nothing is written, and the views keep their previous content.
        if (vm == null) {
            return;
        }
        ViewBindingAdapters.setImageUrlWithPlaceholderTextNew(logoImage, vm.getLogo(),
                AppCompatResources.getDrawable(logoImage.getContext(), R.drawable.offer_image_placeholder), partnerText, vm.getPartnerName());
        partnerText.setText(vm.getPartnerName());
        valueText.setText(vm.getPriceInCurrencyText());
        barcodeImage.setVisibility(vm.getBarCodeVisibility());
        barcodeImage.setImageBitmap(vm.getBarcodeBitmap());
        barcodeText.setText(vm.getBarcodeAltText());
        barcodeText.setVisibility(vm.getBarCodeVisibility());
        pinTitle.setText(vm.getPinLabel());
        pinTitle.setContentDescription(vm.getPinAccessibilityLabel());
        pinText.setText(vm.getPin());
        pinText.setVisibility(vm.getPinVisibility());
    }
}
