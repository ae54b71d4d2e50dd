/*
 * Base binding for the home screen's navigation header. It exposes the app bar, the header layout,
 * left and right frames with their images, a title text, a tab layout, and custom digital-card and
 * notification-icon views. It also carries a bindable sdkVersion int, which is written through the
 * abstract setter and read back by getSdkVersion.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.view.DigitalCardView;
import com.fendatia.modules.home.navigation.NotificationIconView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class HomeBinding extends ViewDataBinding {
  @NonNull
  public final DigitalCardView buttonDigitalCard;

  @NonNull
  public final NotificationIconView buttonNotificationIcon;

  @NonNull
  public final ConstraintLayout navigationHeader;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final FrameLayout rightFrame;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView navigationHeaderText;

  @NonNull
  public final TabLayout navigationTabLayout;

  @Bindable
  protected int sdkVersion;

  /**
   * Parameter names differ from the fields they fill: root goes to navigationHeader, titleText to
   * navigationHeaderText, tabs to navigationTabLayout, and digitalCard and notificationIcon to the
   * button fields. Arguments are positional, so the subclass call must keep this order.
   */
  protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalCardView digitalCard, NotificationIconView notificationIcon, ConstraintLayout root,
      AppBarLayout appBar, FrameLayout leftFrame, FrameLayout rightFrame, ImageView leftImage,
      ImageView rightImage, TextView titleText, TabLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDigitalCard = digitalCard;
    this.buttonNotificationIcon = notificationIcon;
    this.navigationHeader = root;
    this.appBar = appBar;
    this.leftFrame = leftFrame;
    this.rightFrame = rightFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.navigationHeaderText = titleText;
    this.navigationTabLayout = tabs;
  }

  public abstract void setSdkVersion(int sdkVersion);

  /**
   * Returns the field's value, which stays 0 until a subclass assigns it.
   */
  public int getSdkVersion() {
    return sdkVersion;
  }
}
