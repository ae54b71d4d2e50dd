/* Stand-in for the Qualtrics Digital survey SDK (com.qualtrics.digital), which no registry here serves:
 * only the members the app calls. There is no survey service: projects are recorded, none is shown. */
package com.qualtrics.digital;

import android.content.Context;
import android.util.Log;

public final class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    private QualtricsLogLevel logLevel = QualtricsLogLevel.NONE;
    private String brandId;
    private String projectId;

    private Qualtrics() {}

    public static Qualtrics instance() { return INSTANCE; }

    public void setLogLevel(QualtricsLogLevel level) { logLevel = level; }

    public void initializeProject(String brandId, String projectId, String extRefId, Context context) {
        this.brandId = brandId;
        this.projectId = projectId;
        if (logLevel == QualtricsLogLevel.INFO) Log.i("Qualtrics", "project " + brandId + "/" + projectId + " initialised");
    }

    /** Evaluates the project's targeting for this visit: with no survey service, nothing passes. */
    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        callback.run(new TargetingResult(false));
    }

    /** Shows the survey that the last evaluation let through; there is none without the service. */
    public boolean display(Context context) {
        return false;
    }
}
