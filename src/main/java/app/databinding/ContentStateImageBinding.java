/*
 * Abstract binding that exposes a content state view, a frame container and an image from one
 * layout; the concrete subclass finds these views and hands them to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendatia.core.ui.contentstate.view.ContentStateView;

public abstract class ContentStateImageBinding extends ViewDataBinding {

  /**
   * The fields are final and non-null, so the subclass must pass every view.
   */
  protected ContentStateImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentStateView contentState, FrameLayout container, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentState = contentState;
    this.container = container;
    this.image = image;
  }

  @NonNull
  public final ContentStateView contentState;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image;
}
