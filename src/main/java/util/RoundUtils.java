package util;

/**
 * Pixel rounding for touch coordinates: callers add 0.5f themselves, so this keeps the integer
 * part, as RecyclerView does with (int) (x + 0.5f).
 */
public final class RoundUtils {
    private RoundUtils() {
    }

    public static int roundToInt(float value) {
        return (int) value;
    }
}
