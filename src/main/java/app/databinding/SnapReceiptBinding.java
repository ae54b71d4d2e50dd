/*
 * Base binding for the receipt screen, holding fourteen views. These are a button, two Lottie
 * animations for success and loading, a constraint container, an image, a frame, a custom error
 * view, six text views and a WebView. The one-argument inflate forwards the default binding
 * component to the two-argument one, which inflates without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendatia.R;
import com.fendatia.modules.snap.receipt.SnapReceiptErrorView;

public abstract class SnapReceiptBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final SnapReceiptErrorView errorView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final WebView webView;

  /**
   * The fourteen views arrive in the same order as the fields. Several share a type (two
   * LottieAnimationViews and six TextViews), so a misordered subclass call would still compile yet
   * bind the wrong views.
   */
  protected SnapReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LottieAnimationView successAnimation, ConstraintLayout container, ImageView image,
      LottieAnimationView loadingAnimation, FrameLayout frame, SnapReceiptErrorView errorView,
      TextView titleText, TextView subtitleText, TextView messageText, TextView detailText,
      TextView priceText, TextView footerText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.successAnimation = successAnimation;
    this.container = container;
    this.image = image;
    this.loadingAnimation = loadingAnimation;
    this.frame = frame;
    this.errorView = errorView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.footerText = footerText;
    this.webView = webView;
  }

  @NonNull
  public static SnapReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is the one set app-wide through DataBindingUtil and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SnapReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached and with no parent, so the caller must place the returned root
    // into its container itself.
    return ViewDataBinding.<SnapReceiptBinding>inflateInternal(inflater, R.layout.snap_receipt_fragment, null, false, component);
  }
}
