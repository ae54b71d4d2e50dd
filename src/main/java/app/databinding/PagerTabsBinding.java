/*
 * Abstract binding that exposes a NonSwipeableViewPager and two TextView labels, all final and set
 * once in the constructor; it has no view model, so nothing in it reacts to model changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.modules.snap.NonSwipeableViewPager;

public abstract class PagerTabsBinding extends ViewDataBinding {
  @NonNull
  public final NonSwipeableViewPager viewPager;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  protected PagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NonSwipeableViewPager viewPager, TextView leftLabel, TextView rightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }
}
