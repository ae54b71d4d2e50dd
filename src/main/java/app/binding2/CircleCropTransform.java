/*
 * Delegates the cropping to Glide's own helper and adds the identity Glide needs to cache the
 * results. Instances hold no state, so any two count as the same transformation.
 */
package app.binding2;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that crops an image to a circle, for the round offer previews.
 */
public class CircleCropTransform extends BitmapTransformation {
    /**
     * Fixed bytes fed to the disk cache key, so changing this string stops earlier cached crops
     * from matching.
     */
    private static final byte[] ID_BYTES = "app.binding2.CircleCropTransform".getBytes(StandardCharsets.UTF_8);

    public CircleCropTransform(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's helper scales into a square whose side is the smaller of outWidth and outHeight,
        // such as 200 for 200 by 300, then masks it to a circle, taking the result bitmap from the
        // pool.
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    /**
     * Equality by type alone matches the constant key and hashCode, so results cached by one
     * instance serve all of them.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof CircleCropTransform;
    }

    @Override
    public int hashCode() {
        return CircleCropTransform.class.getName().hashCode();
    }
}
