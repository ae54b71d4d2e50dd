/*
 * Returns first when it is non-null, else second; if both are null, NullPointerException is
 * thrown.
 */
package app.banner;

import java.util.Objects;

/**
 * Operations on objects.
 */
public final class ObjectUtils {
    public static <T> T firstNonNull(final T first, final T second) {
        return Objects.nonNull(first) ? first : Objects.requireNonNull(second, "defaultObj");
    }
}
