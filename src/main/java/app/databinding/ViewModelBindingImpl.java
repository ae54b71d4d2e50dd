/*
 * Binds one travel or event row to a TravelEventItem. setViewModel stores the item, sets dirty bit
 * 1, notifies the viewModel property and requests a rebind. executeBindings then routes root
 * clicks to the item and sets the icon, title and description. The arrow and divider only have
 * their tags cleared and receive no values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.screens.TravelEventItem;
import com.fendatia.BR;

/**
 * Binding of R.layout.rewards_travel_event_view, a travel or event link of the dream rewards list:
 * icon, title, description and an arrow; a tap opens the page. Views: 0 root, 1 icon, 2 title,
 * 3 description, 4 arrow, 5 divider.
 */
public class ViewModelBindingImpl extends ViewModelBinding {
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets the single bit in
     * use.
     */
    private long mDirtyFlags = -1L;

    public ViewModelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ViewModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order, so the indexes here are not
        // in sequence.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[1], (ImageView) bindings[4],
                (TextView) bindings[3], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        leftIcon.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        rightIcon.setTag(null);
        divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((TravelEventItem) variable);
        return true;
    }

    public void setViewModel(@Nullable TravelEventItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        final TravelEventItem viewModel = this.viewModel;
        // A null item leaves the previous click listener and values in place.
        if (viewModel != null) {
            // The method reference passes the tapped root view to onActionClick, and a new
            // listener is set on every pass.
            getRoot().setOnClickListener(viewModel::onActionClick);
            // getIcon is a drawable resource id, not a URL or a bitmap.
            leftIcon.setImageResource(viewModel.getIcon());
            title.setText(viewModel.getTitle());
            subtitle.setText(viewModel.getDescription());
        }
    }
}
