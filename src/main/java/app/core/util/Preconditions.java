/*
 * Throws IllegalStateException with String.valueOf(errorMessage) when the condition is false, so a
 * null message reads "null".
 */
package app.core.util;

import androidx.annotation.Nullable;

public final class Preconditions {
    public static void checkState(boolean expression, @Nullable Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
