package qb;

import com.fendatia.R;

/**
 * Stand-in for the barcode-scanner library's colour resources (its R.color holder; the library is not
 * a public artifact): the ids of its colours in the app's resource table.
 */
public final class ColorResources {
    public static final int bs_viewfinder_mask = R.color.bs_viewfinder_mask;
    public static final int bs_result_view = R.color.bs_result_view;
    public static final int bs_viewfinder_laser = R.color.bs_viewfinder_laser;

    private ColorResources() {
    }
}
