/*
 * Binds a BalanceSummary to the home balance card: the greeting icon and text, the member name,
 * the tier image, the two balances with their animation switches, the last-updated line and the
 * benefits link. setVariable stores the summary and marks the card dirty; executeBindings clears
 * that mark and then writes every view from the summary. The views are found by binding tags
 * alone, since no id table is given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.BR;
import com.fendatia.core.ui.view.BalanceView;

import app.balance.binding.BalanceSummary;

/**
 * Binding of R.layout.home_balance_info_card: the home balance card (greeting, member name, tier
 * badge, cash and dream balances, last update of a cached balance, status benefits link), bound
 * to a BalanceSummary.
 */
public class ConstraintCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView greetingIcon;
    @NonNull
    public final TextView greetingText;
    @NonNull
    public final TextView memberName;
    @NonNull
    public final ImageView tierImage;
    @NonNull
    public final BalanceView balanceView;
    @NonNull
    public final TextView lastSeenText;
    @NonNull
    public final TextView benefitsLink;

    @Nullable
    private BalanceSummary viewModel;
    /**
     * This starts as true, so hasPendingBindings reports a pending pass before any summary is set.
     * The constructor itself schedules no pass, though.
     */
    private boolean dirty = true;

    public ConstraintCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root and slots 1 to 7 are the views stored below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }

    private ConstraintCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        greetingIcon = (ImageView) bindings[1];
        greetingText = (TextView) bindings[2];
        memberName = (TextView) bindings[3];
        tierImage = (ImageView) bindings[4];
        balanceView = (BalanceView) bindings[5];
        lastSeenText = (TextView) bindings[6];
        benefitsLink = (TextView) bindings[7];
        // The loop starts at 1, so the root keeps its tag and only the seven child views have
        // theirs cleared.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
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
        viewModel = (BalanceSummary) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the null check, so a pass with no summary counts as done and
        // leaves all views showing their last values.
        dirty = false;
        BalanceSummary summary = viewModel;
        if (summary == null) {
            return;
        }
        greetingIcon.setImageResource(summary.getGreetingIconResId());
        greetingText.setText(summary.getGreetingMessageResId());
        memberName.setText(summary.getMemberName());
        tierImage.setImageResource(summary.getGreetingTierImage());
        // The cash and dream balances go to BalanceView together with one animate switch for each,
        // so either balance can update without animating.
        balanceView.setBalance(summary.getRawCashBalance(), summary.getRawDreamBalance(),
                summary.isAnimateCashBalance(), summary.isAnimateDreamBalance());
        // The last-updated line is shown only when a cached balance is being displayed, but its
        // text is formatted on every pass. For example, with a last-seen time of 10:42, the
        // balance_label_lastUpdated_format string gets 10:42 as its argument.
        lastSeenText.setVisibility(summary.showCachedBalance() ? View.VISIBLE : View.GONE);
        lastSeenText.setText(lastSeenText.getResources().getString(R.string.balance_label_lastUpdated_format, summary.getLastSeenTime()));
        benefitsLink.setOnClickListener(summary::onSeeYourBenefitsClicked);
    }
}
