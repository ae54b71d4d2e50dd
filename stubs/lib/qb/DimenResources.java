package qb;

import com.fendatia.R;

/**
 * Stand-in for the barcode-scanner library's dimension resources (its R.dimen holder; the library is
 * not a public artifact): the ids of its dimensions in the app's resource table.
 */
public final class DimenResources {
    public static final int barcodeScanner_rounded_corners = R.dimen.barcodeScanner_rounded_corners;

    private DimenResources() {
    }
}
