/*
 * Declares the full-screen member card binding, with a public account number view and two bindable
 * values: the member info and the collector number. Subclasses implement the abstract setters and
 * fill the views. The static inflate creates the binding for member_card_flip without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;
import com.fendatia.modules.account.data.dao.result.MemberInfo;

/**
 * Base of R.layout.member_card_flip: the full-screen card shown in landscape, bound to the member
 * info and the collector number.
 */
public abstract class MemberCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView accountNumberView;

    @Bindable
    protected MemberInfo mMemberInfo;
    @Bindable
    protected String mCollectorNumber;

    protected MemberCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView accountNumberView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountNumberView = accountNumberView;
    }

    public abstract void setMemberInfo(@Nullable MemberInfo memberInfo);

    public abstract void setCollectorNumber(@Nullable String collectorNumber);

    @NonNull
    public static MemberCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller must add the returned root view to its hierarchy.
        // DataBindingUtil creates the binding registered for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.member_card_flip, null, false);
    }
}
