package app.banner;

import java.util.Objects;

/**
 * Operations on objects.
 */
public final class ObjectUtils {
    /**
     * Returns first when non-null, otherwise second. Throws NullPointerException when both are
     * null.
     */
    public static Object firstNonNull(final Object first, final Object second) {
        return Objects.nonNull(first) ? first : Objects.requireNonNull(second, "defaultObj");
    }
}
