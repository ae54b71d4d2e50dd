/*
 * Re-exports four colour resource IDs of the capture SDK under the same names. The values are IDs,
 * so callers resolve the actual colour through a Context.
 */
package app.resource.ids;

import com.tortavik.lens.R;

/** Colours of the capture SDK: com.tortavik.lens.R.color. */
public final class ColorResourceIds {
    public static final int tortavik_lens_md_black_1000 = R.color.tortavik_lens_md_black_1000;
    /**
     * The dark and light secondaryContainer entries are separate resources, and choosing between
     * them is left to the caller.
     */
    public static final int tortavik_lens_md_theme_dark_secondaryContainer = R.color.tortavik_lens_md_theme_dark_secondaryContainer;
    public static final int tortavik_lens_md_theme_light_secondaryContainer = R.color.tortavik_lens_md_theme_light_secondaryContainer;
    public static final int tortavik_lens_white = R.color.tortavik_lens_white;
}
