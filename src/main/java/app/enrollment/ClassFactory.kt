/*
 * Supplies the EnrollmentGateway that EnrollmentInformationProvider fetches and caches on first
 * access.
 */
package app.enrollment

import enrollment.EnrollmentGateway

interface ClassFactory {
    val enrollmentInformationManager: EnrollmentGateway
}
