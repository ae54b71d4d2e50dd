/* Stand-in for the Qualtrics Digital SDK: whether a targeting evaluation lets the survey show. */
package com.qualtrics.digital;

public final class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) { this.passed = passed; }

    public boolean passed() { return passed; }
}
