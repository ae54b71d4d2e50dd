/*
 * Holds a step indicator and a title view, with a bindable title string whose setter each subclass
 * provides.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.badoualy.stepperindicator.StepperIndicator;

public abstract class StepperTitleBinding extends ViewDataBinding {
  @NonNull
  public final StepperIndicator stepProgress;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected String mTitleText;

  protected StepperTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StepperIndicator stepProgress, TextView titleView) {
    // Both views are kept in final fields for the binding's life.
    super(_bindingComponent, _root, _localFieldCount);
    this.stepProgress = stepProgress;
    this.titleView = titleView;
  }

  public abstract void setTitleText(@Nullable String titleText);

  @Nullable
  public String getTitleText() {
    // Returns null until a title has been stored.
    return mTitleText;
  }
}
