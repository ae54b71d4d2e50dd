/*
 * Binds one voucher of an order to a DranoToItemViewModel. The constructor maps the 11 tagged
 * views, passes six to the base class, keeps four, clears their tags and schedules a first pass.
 * setViewModel observes the model in slot 0, so any change it reports reaches onFieldChange and
 * marks the binding dirty. executeBindings then copies every text, visibility and click handler
 * from the model to the views in one full pass, and does nothing while no model is set.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fendatia.core.ui.recyclerview.AriMilesMainRecyclerView;
import com.hrskrs.instadotlib.InstaDotView;

import app.screens.DranoToItemViewModel;
import com.fendatia.BR;

/**
 * Binding of R.layout.dranoto_order_fragment: the vouchers of one order, with the current
 * voucher's position, help text, redeem button, Google Pay button and terms link.
 * Views: 0 root, 1 position, 2 voucher pager, 3 dots, 4 help text, 5 redeem button, 6 Google Pay,
 * 7 Google Pay progress, 8 divider, 9 terms link, 10 no-asset warning.
 */
public class MainRecyclerBindingImpl extends MainRecyclerBinding {
    @NonNull
    private final TextView helpText;
    @NonNull
    private final Button redeemButton;
    @NonNull
    private final TextView termsText;
    @NonNull
    private final TextView warningText;
    /**
     * One flag rather than a bit set, so any change leads to a full pass over all views. It starts
     * true so the first pass runs.
     */
    private boolean dirty = true;

    public MainRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the view count of the layout, indices 0 to 10 as listed in the class comment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private MainRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and setViewModel uses slot 0.
        super(bindingComponent, root, 1, (View) bindings[8], (TextView) bindings[1],
                (AriMilesMainRecyclerView) bindings[2], (ImageView) bindings[6], (InstaDotView) bindings[3],
                (ProgressBar) bindings[7]);
        ((View) bindings[0]).setTag(null);
        helpText = (TextView) bindings[4];
        redeemButton = (Button) bindings[5];
        termsText = (TextView) bindings[9];
        warningText = (TextView) bindings[10];
        // Starts at 1 because the root at index 0 was cleared just above.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        // Schedules the first pass, so the views are filled once a model is set.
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
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DranoToItemViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable DranoToItemViewModel viewModel) {
        // Moves observation slot 0 to the new model and drops the listener on the old one. A null
        // model only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        // Returning true makes the base class request a rebind for the change.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Cleared before the model is read, so a change reported during this pass sets the flag
        // again and a later pass handles it.
        synchronized (this) {
            dirty = false;
        }
        final DranoToItemViewModel vm = viewModel;
        // With no model, the views keep whatever they showed before.
        if (vm == null) {
            return;
        }
        titleText.setText(vm.getItemCountText());
        titleText.setContentDescription(vm.getItemCountTextLabel());
        helpText.setText(vm.getDranoToOrderHelpContent());
        redeemButton.setVisibility(vm.getLinkButtonVisibility());
        redeemButton.setText(vm.getLinkText());
        redeemButton.setOnClickListener(vm::onLinkClick);
        // The pay image needs both values. If the button visibility is VISIBLE, the area
        // visibility decides, so VISIBLE and GONE gives GONE. Any other button visibility hides
        // it.
        logoImage.setVisibility(vm.getGooglePayButtonVisibility() == View.VISIBLE ? vm.getAndroidPayAreaVisibility() : View.GONE);
        logoImage.setAlpha(vm.getAndroidPayImageAlpha());
        logoImage.setOnClickListener(vm::saveToAndroidPayClick);
        progressBar.setVisibility(vm.getAndroidPayProgressBarVisibility());
        termsText.setVisibility(vm.getTermAndCondTextVisibility());
        termsText.setOnClickListener(vm::onTermsAndCondClick);
        // The divider uses the terms visibility, so it hides together with the link.
        divider.setVisibility(vm.getTermAndCondTextVisibility());
        warningText.setVisibility(vm.getWarningTextVisibility());
    }
}
