/*
 * Inflates a filter layout into this LinearLayout and hands the inner text field's content to a
 * single replaceable listener after each edit. The hint is read and written straight on that same
 * field, so the view adds no state beyond the listener.
 */
package com.tortavik.lens.customviews.filterview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.tortavik.lens.databinding.FilterCategoryLensBinding;

/**
 * Search field of the settings lists: every change of the typed text goes to the listener.
 */
public class FilterView extends LinearLayout {

    public interface FilterListener {
        void onFilterChanged(CharSequence filter);
    }

    private final FilterCategoryLensBinding binding;
    private FilterListener listener;

    public FilterView(Context context) {
        this(context, null);
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToParent true, the inflated layout becomes a child of this view, so the
        // binding's text field is shown inside it.
        binding = FilterCategoryLensBinding.inflate(LayoutInflater.from(context), this, true);
        binding.text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked on every edit because the listener may be set after construction or set
                // back to null; with none set, edits are simply not reported.
                if (listener != null) {
                    listener.onFilterChanged(s);
                }
            }
        });
    }

    public FilterListener getListener() {
        return listener;
    }

    /**
     * Replaces any earlier listener, as only one is held at a time.
     */
    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    public CharSequence getHint() {
        return binding.text.getHint();
    }

    public void setHint(CharSequence hint) {
        binding.text.setHint(hint);
    }
}
