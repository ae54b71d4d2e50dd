/*
 * Wraps androidx.tracing.Trace so every named begin and async end passes the name through one
 * truncation step, which keeps a long async name identical at its begin and its end; end() closes
 * the latest synchronous section and takes no name.
 */
package app.core.util;

import androidx.annotation.NonNull;
import androidx.tracing.Trace;

public final class TraceSections {
    private static String truncateSectionName(@NonNull String sectionName) {
        // A 130-character name becomes its first 124 characters plus "...", 127 in all; a name of
        // exactly 124 also gains the suffix.
        if (sectionName.length() >= 124) {
            return sectionName.substring(0, 124) + "...";
        }
        return sectionName;
    }

    public static void begin(@NonNull String sectionName) {
        Trace.beginSection(truncateSectionName(sectionName));
    }

    public static void beginAsyncSection(String sectionName, int cookie) {
        Trace.beginAsyncSection(truncateSectionName(sectionName), cookie);
    }

    public static void end() throws RuntimeException {
        Trace.endSection();
    }

    public static void endAsyncSection(String sectionName, int cookie) {
        Trace.endAsyncSection(truncateSectionName(sectionName), cookie);
    }
}
