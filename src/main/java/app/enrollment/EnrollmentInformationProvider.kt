/*
 * Lazily gets the enrollment gateway from a registered ClassFactory and caches it. setClassFactory
 * must run before the first read, or the non-null assertion throws.
 */
package app.enrollment

import enrollment.EnrollmentGateway

object EnrollmentInformationProvider {
    private var classFactory: ClassFactory? = null
    private var enrollmentGateway: EnrollmentGateway? = null

    val enrollmentInformationManager: EnrollmentGateway
        get() {
            if (enrollmentGateway == null) {
                enrollmentGateway = classFactory!!.enrollmentInformationManager
            }
            return enrollmentGateway as EnrollmentGateway
        }

    fun setClassFactory(classFactory: ClassFactory) {
        this.classFactory = classFactory
        // Clearing the cache makes the next read fetch from the new factory.
        enrollmentGateway = null
    }
}
