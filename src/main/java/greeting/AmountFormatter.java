package greeting;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Miles and cash amounts as the user's locale writes whole numbers, e.g. 12,500 or 12 500.
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    public static String formatAmount(int amount) {
        return NumberFormat.getIntegerInstance(Locale.getDefault()).format(amount);
    }

    /** A cash amount with its cents, e.g. 12.50 or 12,50. */
    public static String formatAmount(double amount) {
        NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
        format.setMinimumFractionDigits(2);
        format.setMaximumFractionDigits(2);
        return format.format(amount);
    }

    /**
     * Reward prices and bonus miles: whole miles grouped as the locale writes them, e.g. 12,500.
     */
    public static DecimalFormat getRewardsPriceFormat() {
        DecimalFormat format = (DecimalFormat) NumberFormat.getIntegerInstance(Locale.getDefault());
        format.setGroupingUsed(true);
        return format;
    }
}
