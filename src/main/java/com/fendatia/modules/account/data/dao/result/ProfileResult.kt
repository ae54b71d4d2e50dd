/*
 * Wraps one optional Profile, which is null by default.
 */
package com.fendatia.modules.account.data.dao.result

data class ProfileResult(
    var profile: Profile? = null
)
