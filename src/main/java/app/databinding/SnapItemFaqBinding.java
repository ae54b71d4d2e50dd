/*
 * Gives typed access to the card, icon, question and answer views of a FAQ list item, and inflates
 * that item layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendatia.R;

public abstract class SnapItemFaqBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView faqIcon;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView answerText;

  /**
   * Only stores the views that a subclass has already resolved from the inflated layout.
   */
  protected SnapItemFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, ImageView faqIcon, TextView questionText, TextView answerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.faqIcon = faqIcon;
    this.questionText = questionText;
    this.answerText = answerText;
  }

  @NonNull
  public static SnapItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default binding component through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapItemFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.snap_item_faq under the optional parent, attaching it only
    // when attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<SnapItemFaqBinding>inflateInternal(inflater, R.layout.snap_item_faq, root, attachToRoot, component);
  }
}
