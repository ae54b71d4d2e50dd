/*
 * Copies each nullable opt-in flag from the given OptInDetails on construction; only email and
 * bmoPreApproval can be read from outside.
 */
package app.profile

import com.fendatia.modules.account.data.dao.result.OptInDetails

class OptInPreferences(val optInDetails: OptInDetails) {
  private val directMail: Boolean? = optInDetails.directMail
  val email: Boolean? = optInDetails.email
  private val noContact: Boolean? = optInDetails.noContact
  private val phoneCall: Boolean? = optInDetails.phoneCall
  private val sms: Boolean? = optInDetails.sms
  val bmoPreApproval: Boolean? = optInDetails.bmoPreApproval
}
