package qb;

import com.fendatia.R;

/**
 * Stand-in for the barcode-scanner library's bool resources (its R.bool holder; the library is not a
 * public artifact): the ids of its values in the app's resource table.
 */
public final class BoolResources {
    public static final int barcodeScanner_show_aim = R.bool.barcodeScanner_show_aim;
    public static final int barcodeScanner_show_focus_hint = R.bool.barcodeScanner_show_focus_hint;

    private BoolResources() {
    }
}
