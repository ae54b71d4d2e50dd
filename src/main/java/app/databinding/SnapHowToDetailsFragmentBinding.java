/*
 * Abstract binding for a details screen with a toolbar, a title, two images, a TabLayout and a
 * ViewPager, and no view model. The one-argument inflate passes the default binding component to
 * the deprecated two-argument form. That form inflates snap_how_to_details_fragment with no parent
 * and without attaching, so the caller decides where the root view goes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendatia.R;
import com.google.android.material.tabs.TabLayout;

public abstract class SnapHowToDetailsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView image1;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final ImageView image2;

    /**
     * The order is first image, pager, tabs, second image, toolbar, title. The two ImageView
     * arguments can be swapped without a compile error.
     */
    protected SnapHowToDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image1, ViewPager viewPager, TabLayout tabLayout, ImageView image2, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image1 = image1;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
        this.image2 = image2;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static SnapHowToDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SnapHowToDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<SnapHowToDetailsFragmentBinding>inflateInternal(inflater, R.layout.snap_how_to_details_fragment, null, false, component);
    }

}
