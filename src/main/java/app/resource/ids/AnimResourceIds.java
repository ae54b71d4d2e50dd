/*
 * Re-exports the capture SDK's two animation IDs in the app's package, each equal to the SDK's
 * R.anim value.
 */
package app.resource.ids;

import com.tortavik.lens.R;

/** Animations of the capture SDK: com.tortavik.lens.R.anim. */
public final class AnimResourceIds {
    public static final int tortavik_lens_rotate = R.anim.tortavik_lens_rotate;
    public static final int tortavik_lens_rotate_and_reverse = R.anim.tortavik_lens_rotate_and_reverse;
}
