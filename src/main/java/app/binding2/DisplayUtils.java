package app.binding2;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Screen measures: dp to pixels on this device's display, and the status bar's height.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int convertDipToPixels(int dip) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                Resources.getSystem().getDisplayMetrics()));
    }

    /** 0 when the system declares no status bar height. */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
