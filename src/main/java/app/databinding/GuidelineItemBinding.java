/*
 * Holds three views of its layout as final fields, which a subclass fills once after finding the
 * views. The inflate helpers pass the layout id to DataBindingUtil and return its binding typed as
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

/**
 * Views of R.layout.fragment_onboarding_keep_receipt that its screen uses.
 */
public abstract class GuidelineItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView arrowView;

    @NonNull
    public final android.widget.TextView subtitleView;

    @NonNull
    public final android.widget.TextView valueView;

    /**
     * The local field count is passed through; the subclass passes 0 because nothing is observed.
     */
    protected GuidelineItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView arrowView, android.widget.TextView subtitleView, android.widget.TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowView = arrowView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
    }

    @NonNull
    public static GuidelineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout params on the layout's root element are not applied, and the
        // view is not attached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_keep_receipt, null, false);
    }

    @NonNull
    public static GuidelineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root; root also supplies the
        // layout params.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_keep_receipt, root, attachToRoot);
    }
}
