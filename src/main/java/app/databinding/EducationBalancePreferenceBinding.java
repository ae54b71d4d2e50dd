/*
 * Holds the tab layout of the balance preference screen and the frame below it, plus a bindable
 * EducationBalancePreferenceViewModel slot that a subclass's setViewModel fills. getViewModel
 * returns whatever was last set, which may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import app.education.balance.EducationBalancePreferenceViewModel;

/**
 * Binding of R.layout.account_education_balance_preference_fragment: the cash/dream tabs and the
 * frame that holds the selected tab's screen.
 */
public abstract class EducationBalancePreferenceBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout content;

    @NonNull
    public final TabLayout tabLayout;

    @Bindable
    protected EducationBalancePreferenceViewModel mViewModel;

    /**
     * Both views are final and come from the subclass, which must have them in hand before calling
     * this constructor.
     */
    protected EducationBalancePreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout content, TabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable EducationBalancePreferenceViewModel viewModel);

    @Nullable
    public EducationBalancePreferenceViewModel getViewModel() {
        return mViewModel;
    }
}
