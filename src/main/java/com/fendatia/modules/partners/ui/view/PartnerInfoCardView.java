/*
 * Card view that shows a partner's info through a data binding and shortens long titles.
 * bindViewModel sets the view model, then registers a one-shot pre-draw listener that measures the
 * title's line count. If the title needs more than three lines it clamps it to two and sets the
 * view model's show-read-more flag. maxLines records the line count from the first layout and is
 * reused as a marker on later binds.
 */
package com.fendatia.modules.partners.ui.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;

import app.screens.PartnerInfoViewModel;

import app.databinding.PartnerInfoCardBinding;

public class PartnerInfoCardView extends CardView {
    private PartnerInfoCardBinding binding;
    /**
     * Null until the first title layout has been measured, then holds that layout's line count.
     */
    private Integer maxLines = null;

    public PartnerInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateBinding(context);
    }

    public void bindViewModel(final PartnerInfoViewModel viewModel) {
        if (viewModel == null) {
            return;
        }

        // After an earlier bind, lifts the two-line clamp so the new title is measured at its full
        // height.
        if (maxLines != null) {
            binding.titleView.setMaxLines(Integer.MAX_VALUE);
        }
        binding.setViewModel(viewModel);

        binding.titleView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removing the listener first makes the check run once per bind.
                binding.titleView.getViewTreeObserver().removeOnPreDrawListener(this);

                Layout layout = binding.titleView.getLayout();

                if (layout != null) {
                    int lines = layout.getLineCount();

                    // remember the full line count on first layout
                    if (maxLines == null) {
                        maxLines = lines;
                    }

                    // show 2 lines.
                    if (lines > 3) {
                        binding.titleView.setMaxLines(2);
                        viewModel.setShowReadMore(true);
                    }
                }

                // Returning false cancels this draw pass so the frame is redrawn with the new line
                // limit.
                return false;
            }
        });

        binding.titleView.setContentDescription(viewModel.getText());

        // Applies the bound values now instead of on the next frame, so the pre-draw check
        // measures the new text.
        binding.executePendingBindings();
    }

    private void inflateBinding(Context context) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        binding = PartnerInfoCardBinding.inflate(inflater, this, true);
    }
}
