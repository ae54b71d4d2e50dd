/*
 * Binds one FAQ row's two text views to a FaqItemViewModel and sends taps on the row back to it.
 * Setting the model raises the single dirty bit and asks the framework to rebind. executeBindings
 * then takes and clears the flags under the lock, and copies the question, prepared answer,
 * content description and visibility into the views. The model is not registered for observation,
 * so changes inside it show only after setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding of R.layout.more_faq_item_row, one question of the FAQ with its answer, shown while the
 * question is selected. Views: 0 root (selects the question), 1 question, 2 answer (mTitleText, whose
 * links the adapter makes tappable).
 */
public class MoreFaqItemRowBinding extends ViewDataBinding {
    @Nullable
    private app.faq.FaqItemViewModel viewModel;
    @NonNull
    private final TextView questionText;
    @NonNull
    public final TextView mTitleText;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first bind; invalidateAll
     * in the constructor narrows it to the one bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public MoreFaqItemRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the question view and the answer view. Includes and the id map
        // are null, so only tagged views fill the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private MoreFaqItemRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        questionText = (TextView) bindings[1];
        questionText.setTag(null);
        mTitleText = (TextView) bindings[2];
        mTitleText.setTag(null);
        ((View) bindings[0]).setOnClickListener(view -> {
            // The field is read at tap time, so the listener follows whichever model is current,
            // and a tap before any model is set does nothing.
            app.faq.FaqItemViewModel model = this.viewModel;
            if (model != null) {
                model.onFaqQuestionRowClicked(view);
            }
        });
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
        // 202 is the viewModel variable
        if (202 == variableId) {
            setViewModel((app.faq.FaqItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable app.faq.FaqItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(202);
        super.requestRebind();
    }

    @Nullable
    public app.faq.FaqItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.faq.FaqItemViewModel model = this.viewModel;
        // Nothing is written when the flags are already clear or no model is set; setting the
        // model to null leaves the views showing the last bound values.
        if (dirtyFlags == 0 || model == null) {
            return;
        }
        TextViewBindingAdapter.setText(questionText, model.getQuestion());
        // The raw answer passes through prepareFaqAnswer before it reaches the view.
        mTitleText.setText(model.prepareFaqAnswer(model.getAnswer()));
        mTitleText.setContentDescription(model.contentDescription());
        mTitleText.setVisibility(model.answerVisibility());
    }
}
