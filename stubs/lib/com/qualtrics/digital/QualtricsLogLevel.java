/* Stand-in for the Qualtrics Digital survey SDK (com.qualtrics.digital), which no registry here serves:
 * only the members the app calls. There is no survey service: projects are recorded, none is shown. */
package com.qualtrics.digital;

public enum QualtricsLogLevel { NONE, INFO }
