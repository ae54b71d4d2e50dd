package greeting;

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
}
