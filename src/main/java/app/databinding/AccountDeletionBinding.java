/*
 * Binds the more_account_deletion_fragment layout, which declares no variables or named views
 * here. Both inflate overloads end in inflateInternal with no parent and attachToRoot false, so
 * the caller must add the returned root view itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class AccountDeletionBinding extends ViewDataBinding {

    protected AccountDeletionBinding(Object dataBindingComponent, View root, int r) {
        super(dataBindingComponent, root, r);
    }

    @NonNull
    public static AccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountDeletionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (AccountDeletionBinding)inflateInternal(inflater, R.layout.more_account_deletion_fragment, null, false, component);
    }
}
