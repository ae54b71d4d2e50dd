/*
 * Data-binding adapters that load images into views with Glide and react to the result. Each URL
 * string handed to Glide here first goes through getFormattedUrl, so a scheme-less URL gets
 * "https:" put in front. Most image adapters set CENTER_INSIDE and a placeholder, then attach one
 * of two listeners: a text fallback that switches between the image and a TextView, or a
 * background listener that paints a color and toggles FillWidthAsyncImageView's placeholder flag.
 * Other adapters set resources, bitmaps, a generated UPC-A barcode, a right-hand drawable on a
 * TextView and preview images.
 */
package app.binding.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.fendatia.core.ui.view.FillWidthAsyncImageView;
import com.fendatia.core.ui.view.PreviewOffersView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;

import barcode.BarcodeGenerator;

import java.util.List;

public class ViewBindingAdapters {

  /**
   * @param url image url
   * @return the url with the https: scheme prepended when it contains no "http"
   */
  public static String getFormattedUrl(String url) {
    if (url != null && !url.contains("http")) {
      return "https:".concat(url);
    }

    return url;
  }

  /**
   * Chosen when a layout sets only imageUrl and placeholder; the placeholder drawable shows until
   * Glide delivers the image, and no listener reacts to the outcome.
   */
  @BindingAdapter({"bind:imageUrl", "bind:placeholder"})
  public static void setImageUrlWithPlaceholder(ImageView imageView, String imageUrl, Drawable placeHolder) {
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    RequestOptions requestOptions = new RequestOptions().placeholder(placeHolder);
    Glide.with(imageView.getContext()).load(getFormattedUrl(imageUrl)).apply(requestOptions).into(imageView);
  }

  @BindingAdapter({"bind:imageUrl", "bind:placeholder", "bind:placeholderBackground"})
  public static void setImageUrlWithPlaceholderBackground(ImageView imageView, String imageUrl, Drawable placeHolder, int placeholderBackground) {
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    // On failure the listener passes placeholderBackground to setBackgroundColor, so the bound
    // value must be a color int, not a resource id.
    RequestListener<Drawable> listener = createBackgroundListener(imageView, placeholderBackground);
    RequestOptions requestOptions = new RequestOptions().placeholder(placeHolder);
    Glide.with(imageView.getContext()).load(getFormattedUrl(imageUrl)).apply(requestOptions).listener(listener).into(imageView);
  }

  @BindingAdapter({"bind:imageUrl", "bind:placeholder", "bind:placeholderText"})
  public static void setImageUrlWithPlaceholderText(ImageView imageView, String imageUrl, Drawable placeHolder, TextView placeholderText) {
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    // Passing null for the partner name makes the fallback depend only on the TextView's current
    // text.
    RequestListener<Drawable> listener = createTextFallbackListener(imageView, placeholderText, null);
    Context context = imageView.getContext();
    // Glide is only called when the view has a context; otherwise nothing is loaded and the view
    // keeps its current content.
    if (context != null) {
      RequestOptions requestOptions = new RequestOptions().placeholder(placeHolder);
      Glide.with(context).load(getFormattedUrl(imageUrl)).apply(requestOptions).listener(listener).into(imageView);
    }
  }

  @BindingAdapter({"bind:imageUrl", "bind:placeholder", "bind:placeholderText", "bind:partnerName"})
  public static void setImageUrlWithPlaceholderTextNew(ImageView imageView, String imageUrl, Drawable placeHolder, TextView placeholderText, String partnerName) {
    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    // A non-empty partnerName decides whether the fallback shows instead of the TextView's text;
    // the name itself is never written into the TextView.
    RequestListener<Drawable> listener = createTextFallbackListener(imageView, placeholderText, partnerName);
    Context context = imageView.getContext();
    if (context != null) {
      RequestOptions requestOptions = new RequestOptions().placeholder(placeHolder);
      Glide.with(context).load(getFormattedUrl(imageUrl)).apply(requestOptions).listener(listener).into(imageView);
    }
  }

  @BindingAdapter("bind:drawableRight")
  public static void setTextDrawableRight(final TextView textView, String drawableRightUrl) {
    // Null or empty URLs skip loading and leave any existing compound drawables untouched.
    if (drawableRightUrl != null && !drawableRightUrl.isEmpty()) {
      Glide.with(textView.getContext())
          .load(getFormattedUrl(drawableRightUrl))
          .into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
              textView.setCompoundDrawablesWithIntrinsicBounds(null, null, resource, null);
            }
          });
    }
  }


  /**
   * Binds when the max sizes are also set; despite the shared method name it uses a background
   * color, not a placeholder TextView.
   */
  @BindingAdapter({"bind:imageUrl", "bind:placeholder", "bind:placeholderBackground", "bind:maxImageHeight", "bind:maxImageWidth"})
  public static void setImageUrlWithPlaceholderText(ImageView imageView, String imageUrl, Drawable placeHolder,
                                                    int placeholderBackground, float maxImageHeight, float maxImageWidth) {

    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    // The flag is set before loading so the view starts in placeholder mode; the background
    // listener clears it on success and sets it again on failure.
    if (imageView instanceof FillWidthAsyncImageView) {
      ((FillWidthAsyncImageView) imageView).setPlaceholderShown(true);
    }
    RequestListener<Drawable> listener = createBackgroundListener(imageView, placeholderBackground);
    Context context = imageView.getContext();

    if (context != null) {
      // override asks Glide for an image of these pixel dimensions; the float values are
      // truncated, so 120.7 becomes 120.
      RequestOptions glideRequestOptions = new RequestOptions()
          .placeholder(placeHolder)
          .override((int) maxImageWidth, (int) maxImageHeight);
      Glide.with(context).load(getFormattedUrl(imageUrl)).apply(glideRequestOptions).listener(listener).into(imageView);
    }
  }


  /**
   * No scale type or placeholder is set here, so the view keeps whatever scale type it already
   * has.
   */
  @BindingAdapter({"bind:imageUrl", "bind:placeholderText"})
  public static void setImageUrlWithPlaceholderText(ImageView imageView, String imageUrl, TextView placeholderText) {
    RequestListener<Drawable> listener = createTextFallbackListener(imageView, placeholderText, null);
    Context context = imageView.getContext();

    if (context != null) {
      Glide.with(context).load(getFormattedUrl(imageUrl)).listener(listener).into(imageView);
    }
  }

  /**
   * This method creates a listener which is triggered by Glide to display a back-up source for
   * loading images.
   *
   * @param imageView         original imageView being loaded into
   * @param replacementView   backup source being displayed
   * @param partnerNameString text that, when not empty, makes the backup source show on failure
   * @return new listener to be attached to Glide
   */
  private static RequestListener<Drawable> createTextFallbackListener(final ImageView imageView, final TextView replacementView, String partnerNameString) {
    return new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Example: partnerName null and TextView text "Shop" gives "Shop", so the TextView shows
        // and the image is GONE; if both are empty, the image stays visible and the TextView is
        // hidden.
        String replacementString = partnerNameString != null && !partnerNameString.isEmpty() ? 
            partnerNameString : replacementView.getText().toString();
        if (!replacementString.isEmpty()) {
          replacementView.setVisibility(View.VISIBLE);
          imageView.setVisibility(View.GONE);
        } else {
          replacementView.setVisibility(View.GONE);
          imageView.setVisibility(View.VISIBLE);
        }
        // Returning false lets Glide go on to notify the target about the failure as usual.
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                     boolean isFirstResource) {
        // Success always hides the fallback, undoing an earlier failure when the same views are
        // bound again.
        replacementView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);
        return false;
      }
    };
  }

  /**
   * This method creates a listener which is triggered by Glide to show a background color
   * when loading the image fails.
   *
   * @param imageView               original imageView being loaded into
   * @param placeholderBackgroundId background color set when loading fails
   * @return new listener to be attached to Glide
   */
  private static RequestListener<Drawable> createBackgroundListener(final ImageView imageView, final int placeholderBackgroundId) {
    return new RequestListener<Drawable>() {
      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        if (imageView instanceof FillWidthAsyncImageView) {
          ((FillWidthAsyncImageView) imageView).setPlaceholderShown(true);
        }

        // The int is applied as a color value, despite the Id in its name.
        imageView.setBackgroundColor(placeholderBackgroundId);
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                     boolean isFirstResource) {
        // Clearing the flag here pairs with the adapter that sets it to true before loading.
        if (imageView instanceof FillWidthAsyncImageView) {
          ((FillWidthAsyncImageView) imageView).setPlaceholderShown(false);
        }

        return false;
      }
    };
  }

  /**
   * Handles android:background bound to an int by treating it as a drawable resource id.
   */
  @BindingAdapter("android:background")
  public static void setBackgroundImageViewResource(View imageView, int resource) {

    imageView.setBackgroundResource(resource);
  }

  /**
   * Glide loads a Bitmap already held in memory, so no URL formatting applies.
   */
  @BindingAdapter("barcodeBitmap")
  public static void setBarcodeBitmap(ImageView view, Bitmap imageBitmap) {
    Glide.with(view.getContext()).load(imageBitmap).into(view);
  }

  @BindingAdapter("bind:imageUrl")
  public static void setImageUrl(final ImageView imageView, String imageUrl) {
    Glide.with(imageView.getContext()).load(getFormattedUrl(imageUrl)).into(imageView);
  }

  @BindingAdapter("collectorBarcode")
  public static void setImageViewBarcodeBitmap(final ImageView imageView, final String collectorBarcode) {
    // wait for layout so the barcode can be sized to the view
    imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        // The listener removes itself on its first call, so the barcode is generated once per
        // binding; every rebinding adds a new one-shot listener.
        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Width is capped at the view's maxWidth and height taken from the laid-out view; a null
        // bitmap leaves the current image in place.
        Bitmap waterMarkedBitmap =
            BarcodeGenerator.createBarcodeImage(Math.min(imageView.getWidth(), imageView.getMaxWidth()), imageView.getHeight(), collectorBarcode, BarcodeFormat.UPC_A);
        if (waterMarkedBitmap != null) {
          imageView.setImageBitmap(waterMarkedBitmap);
        }
        // Returning true lets the pending draw go ahead.
        return true;
      }
    });
  }

  /**
   * Handles android:src bound to an int by treating it as a drawable resource id.
   */
  @BindingAdapter("android:src")
  public static void setImageViewResource(ImageView imageView, int resource) {
    imageView.setImageResource(resource);
  }

  @BindingAdapter({"bind:previewImageUrls", "bind:showPreviewPlusIcon"})
  public static void setPreviewImageUrls(PreviewOffersView view, List<String> previewImageUrls, boolean showPreviewPlusIcon) {
    // The URL list and plus-icon flag go to PreviewOffersView unchanged, without passing through
    // getFormattedUrl.
    view.setPreviewImages(previewImageUrls, showPreviewPlusIcon);
  }

}
