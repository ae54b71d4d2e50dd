/*
 * Binds one section of the e-voucher details from three inputs: a title, spanned content and a
 * DranotoProductInfoItem. Each setter stores its value and invalidates the whole binding. The item
 * is also observed through field slot 0, so its property changes trigger a pass as well. Each pass
 * always writes the title and content texts; the section's visibility, the content area's
 * visibility, the arrow's rotation and the header's click listener are written only when an item
 * is set.
 */
package app.databinding;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.DranotoProductInfoItem;
import com.fendatia.BR;

/**
 * Binding of R.layout.dranoto_expandable_text_view: one expandable section of an e-voucher's
 * details (overview, how to use, ...). A tap on the header opens or closes the content.
 * Views: 0 root, 1 title, 2 arrow, 3 content area, 4 content text.
 */
public class ContentTitleBindingImpl extends ContentTitleBinding {
    @NonNull
    private final View rootView;
    private boolean dirty = true;

    public ContentTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found by binding tags because no id table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ContentTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the arrow (2), title (1), content text (4) and content area
        // (3) in that order, not in slot order.
        super(bindingComponent, root, 1, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[4],
                (LinearLayout) bindings[3]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        rootView = (View) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable DranotoProductInfoItem viewModel) {
        // Moves the change observer to the new item, so onFieldChange fires for the new item's
        // properties and no longer for the old one's.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setContent(@Nullable SpannableStringBuilder content) {
        this.content = content;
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
        // Only the item can be set by variable id; the title and content come in only through
        // their own setters.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((DranotoProductInfoItem) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // A null title or null content clears that text on every pass.
        titleView.setText(title);
        subtitleView.setText(content);
        final DranotoProductInfoItem vm = viewModel;
        // With no item, the visibilities, the rotation and the click listener keep whatever was
        // last written.
        if (vm != null) {
            rootView.setVisibility(vm.getItemVisibility());
            contentArea.setVisibility(vm.contentVisibility());
            // A selected item turns the arrow 180 degrees, pointing the other way, and an
            // unselected one sets it back to 0.
            icon.setRotation(vm.isProductInfoItemSelected() ? 180f : 0f);
            titleView.setOnClickListener(vm::onProductInfoItemClicked);
        }
    }
}
