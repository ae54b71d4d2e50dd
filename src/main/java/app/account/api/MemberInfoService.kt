/*
 * Declares the member account contract: current and cached member info, the account tier, member
 * info fetches and triggered refreshes, a payment token and a cash account lock flag. Observers of
 * type MemberInfoListener register through ServiceBase.
 */
package app.account.api

import auth.listener.MemberInfoListener
import com.fendatia.modules.account.data.dao.result.AccountTier
import com.fendatia.modules.account.data.dao.result.AndroidPayResult
import com.fendatia.modules.account.data.dao.result.CachedMemberInfo
import com.fendatia.modules.account.data.dao.result.CashAccountLocked
import com.fendatia.modules.account.data.dao.result.MemberInfo
import service.ServiceBase
import callback.TaskCallback

interface MemberInfoService : ServiceBase<MemberInfoListener> {

    val currentMemberInfo: MemberInfo?

    val cachedMemberInfo: CachedMemberInfo?

    val memberTier: AccountTier

    fun getMemberInfo(resultHandler: TaskCallback<MemberInfo>, cache: Boolean?)

    fun getAndroidPayToken(resultHandler: TaskCallback<AndroidPayResult>)

    fun triggerMemberInfoUpdate(bypassCheck: Boolean)

    fun isCashAccountLockEnabled(resultHandler: TaskCallback<CashAccountLocked>)

    /**
     * Takes the desired lock state and answers with a CashAccountLocked, the same result type as
     * isCashAccountLockEnabled.
     */
    fun enableCashAccountLock(enable: Boolean, resultHandler: TaskCallback<CashAccountLocked>)
}
