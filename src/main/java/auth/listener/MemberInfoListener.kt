package auth.listener

import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.account.data.dao.result.MemberInfo

/**
 * Observer of app.account.api.MemberInfoService: new member info (with whether each balance went
 * up) or a failed refresh.
 */
interface MemberInfoListener {

    fun onMemberInfoUpdated(memberInfo: MemberInfo?, cashBalanceIncreased: Boolean, dreamBalanceIncreased: Boolean)

    fun onMemberInfoError(exception: FendatiaException)
}
