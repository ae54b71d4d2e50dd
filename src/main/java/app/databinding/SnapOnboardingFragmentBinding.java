/*
 * Abstract binding for an onboarding layout with three ImageViews, a TabLayout and a ViewPager
 * exposed as public final fields. It has no bindable variable, and its inflate methods build the
 * layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendatia.R;
import com.google.android.material.tabs.TabLayout;

public abstract class SnapOnboardingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView thirdImageView;

  /**
   * Order is first image, second image, tab layout, pager, then third image, and callers must
   * match it.
   */
  protected SnapOnboardingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImageView, ImageView secondImageView, TabLayout tabLayout, ViewPager viewPager,
      ImageView thirdImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.thirdImageView = thirdImageView;
  }

  @NonNull
  public static SnapOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent, so the caller must add the returned root.
    return ViewDataBinding.<SnapOnboardingFragmentBinding>inflateInternal(inflater, R.layout.snap_onboarding_fragment, null, false, component);
  }
}
