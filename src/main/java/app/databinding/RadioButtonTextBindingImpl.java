/*
 * Binds one sort option row from a SortOptionItem: the radio button's checked state and content
 * description, the option name, and a row click that calls onSelectOptionItem. setVariable
 * registers the item as observed field 0. A property change on the item then reaches
 * onFieldChange, which marks the binding dirty and returns true so the base class requests a
 * rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.SortOptionItem;
import com.fendatia.BR;

/**
 * Binding of R.layout.offer_sorting_item: a row of the sort options. Views: 0 row (root, taps
 * select the option), 1 radio button (checked state and its description), 2 option name.
 */
public class RadioButtonTextBindingImpl extends RadioButtonTextBinding {
    @NonNull
    private final View row;
    private boolean dirty = true;

    public RadioButtonTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private RadioButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (RadioButton) bindings[1], (TextView) bindings[2]);
        row = (View) bindings[0];
        row.setTag(null);
        radioButton.setTag(null);
        textView.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        // Registration comes before the field is stored; passing null drops the observation of the
        // earlier item.
        updateRegistration(0, (SortOptionItem) variable);
        viewModel = (SortOptionItem) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        SortOptionItem item = viewModel;
        // With no item the pass ends early and leaves the row's views and click listener as they
        // were.
        if (item == null) {
            return;
        }
        radioButton.setChecked(item.isOptionSelected());
        radioButton.setContentDescription(item.getRadioButtonDescription());
        textView.setText(item.getOptionName());
        // A new listener object is created on each pass that has an item.
        row.setOnClickListener(item::onSelectOptionItem);
    }
}
