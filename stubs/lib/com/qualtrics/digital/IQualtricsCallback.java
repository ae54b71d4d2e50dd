/* Stand-in for the Qualtrics Digital SDK: the callback of a targeting evaluation. */
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
