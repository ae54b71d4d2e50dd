/*
 * Binds a ContentContainerBanner to a title view, a text view and the root's click listener.
 * setVariable stores the banner and calls invalidateAll, which marks the binding dirty and
 * requests a rebind. executeBindings then clears the flag and copies the banner's title, text, the
 * visibility of each and its action into the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.banner.ContentContainerBanner;

/**
 * Binding of R.layout.home_psa_container_view: a public service announcement of the home feed
 * (title and text; tapping it follows its action when it has one).
 */
public class HomePsaContainerViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView textView;

    @Nullable
    private ContentContainerBanner viewModel;
    /**
     * Starts true, so hasPendingBindings reports work before any variable is set; executeBindings
     * resets it to false.
     */
    private boolean dirty = true;

    public HomePsaContainerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the title and 2 the text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private HomePsaContainerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        textView = (TextView) bindings[2];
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
        // Any other id returns false and leaves the banner and dirty flag as they were, so the
        // caller can tell the variable does not belong to this layout.
        if (variableId != 202) {
            return false;
        }
        viewModel = (ContentContainerBanner) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        ContentContainerBanner banner = viewModel;
        // With no banner the views keep whatever they last showed, while the dirty flag is already
        // cleared.
        if (banner == null) {
            return;
        }
        titleView.setText(banner.getTitle());
        titleView.setVisibility(banner.showTitle() ? View.VISIBLE : View.GONE);
        textView.setText(banner.getText());
        textView.setVisibility(banner.showText() ? View.VISIBLE : View.GONE);
        // Passing null when there is no action removes a listener left from an earlier banner that
        // had one, which matters when the view is reused.
        getRoot().setOnClickListener(banner.hasAction() ? banner::onContainerClicked : null);
    }
}
