/*
 * Provides fourteen values whose keys point into SubmitActivity: four Booleans, three strings and
 * seven Ints. Each accessor first checks the global isLiveLiteralsEnabled flag and returns its
 * private default when the flag is false. With the flag on, the first read passes the key and the
 * default to liveLiteral, stores the State it returns in the paired nullable field, and each later
 * read returns that State's current value. State fields and defaults are paired by name prefix,
 * not by declaration order, and each annotation key is the exact string handed to liveLiteral in
 * the same accessor.
 */
package com.tortavik.lens.camera.views

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Lens_ANDROID_master/samplelens/src/main/java/com/tortavik/lens/camera/views/SubmitActivity.kt")
object SubmitActivityLiterals {
    // Live edit states, created on first use
    private var ongoingProcessesState: androidx.compose.runtime.State<Boolean>? = null
    /**
     * There is one State per accessor, each null until its first read with the flag on. A State is
     * never replaced once stored, so a later change to a default field does not reach it.
     */
    private var yesClickEnabledState: androidx.compose.runtime.State<Boolean>? = null
    private var noClickEnabledState: androidx.compose.runtime.State<Boolean>? = null
    private var filesLogPrefixState: androidx.compose.runtime.State<String>? = null
    /**
     * The two substring index states are independent, so either bound can change without the
     * other.
     */
    private var substringStartIndexState: androidx.compose.runtime.State<Int>? = null
    private var substringEndIndexState: androidx.compose.runtime.State<Int>? = null
    private var separatorState: androidx.compose.runtime.State<String>? = null
    private var emptyStringState: androidx.compose.runtime.State<String>? = null
    /**
     * firstGreaterIndexState and secondGreaterIndexState hold separate States even though both of
     * their defaults are 1.
     */
    private var sendStartEventCountState: androidx.compose.runtime.State<Int>? = null
    private var firstGreaterIndexState: androidx.compose.runtime.State<Int>? = null
    private var secondGreaterIndexState: androidx.compose.runtime.State<Int>? = null
    private var defaultCodeState: androidx.compose.runtime.State<Int>? = null
    private var fadeOutEnabledState: androidx.compose.runtime.State<Boolean>? = null
    private var classDefaultState: androidx.compose.runtime.State<Int>? = null
    // Values used while live literals are off
    private var classDefault: Int = 8
    private var fadeOutEnabled: Boolean = true
    private var defaultCode: Int = -1
    /**
     * yesClickEnabled and noClickEnabled both default to true and ongoingProcesses to false; each
     * accessor returns these unchanged when the flag is off.
     */
    private var ongoingProcesses: Boolean = false
    private var yesClickEnabled: Boolean = true
    private var noClickEnabled: Boolean = true
    private var filesLogPrefix: String = "SubmitActivity - files: "
    private var separator: String = "-"
    private var emptyString: String = ""
    private var secondGreaterIndex: Int = 1
    private var firstGreaterIndex: Int = 1
    private var sendStartEventCount: Int = 1
    /**
     * The defaults are 0 and 16. As String.substring arguments they select 16 characters, and
     * substring throws if the end passes the string's length or drops below the start.
     */
    private var substringStartIndex: Int = 0
    private var substringEndIndex: Int = 16

    /**
     * Returns 8 by default; the class-level key is the only one in this object with offset -1.
     */
    @LiveLiteralInfo(key = "Int${'$'}class-SubmitActivity", offset = -1)
    fun classDefaultLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return classDefault
        }
        val tmp0 = classDefaultState
        return if (tmp0 == null) {
            // With the flag on, the first call here creates the State from 8; if the flag is later
            // switched off, the cached State is ignored but kept.
            val tmp1 = liveLiteral("Int${'$'}class-SubmitActivity", classDefault)
            classDefaultState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives true by default; the key names the third argument of startFadeOutAnimation inside an
     * if branch of hideProgress.
     */
    @LiveLiteralInfo(
        key = "Boolean${'$'}arg-2${'$'}call-startFadeOutAnimation${'$'}branch${'$'}if${'$'}fun-hideProgress${'$'}class-SubmitActivity",
        offset = 2674
    )
    fun fadeOutEnabledLiteral(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return fadeOutEnabled
        }
        val tmp0 = fadeOutEnabledState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Boolean${'$'}arg-2${'$'}call-startFadeOutAnimation${'$'}branch${'$'}if${'$'}fun-hideProgress${'$'}class-SubmitActivity",
                fadeOutEnabled
            )
            fadeOutEnabledState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives -1 by default, keyed to a createConfirmCropFragment argument reached from onCreate.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}arg-0${'$'}call-createConfirmCropFragment${'$'}arg-0${'$'}call-startFragment${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}val-tmp1_elvis_lhs${'$'}fun-onCreate${'$'}class-SubmitActivity",
        offset = 1634
    )
    fun defaultCodeLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return defaultCode
        }
        val tmp0 = defaultCodeState
        return if (tmp0 == null) {
            // Passing defaultCode as the starting value means a fresh State reads -1 until it is
            // updated.
            val tmp1 = liveLiteral(
                "Int${'$'}arg-0${'$'}call-createConfirmCropFragment${'$'}arg-0${'$'}call-startFragment${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}val-tmp1_elvis_lhs${'$'}fun-onCreate${'$'}class-SubmitActivity",
                defaultCode
            )
            defaultCodeState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives false by default, under the key for hasOngoingProcesses.
     */
    @LiveLiteralInfo(
        key = "Boolean${'$'}fun-hasOngoingProcesses${'$'}class-SubmitActivity",
        offset = 2765
    )
    fun ongoingProcessesLiteral(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return ongoingProcesses
        }
        val tmp0 = ongoingProcessesState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Boolean${'$'}fun-hasOngoingProcesses${'$'}class-SubmitActivity",
                ongoingProcesses
            )
            ongoingProcessesState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives true by default for onYesClick's key. The State is created apart from the onNoClicked
     * one, so the two answers can differ once either State changes.
     */
    @LiveLiteralInfo(
        key = "Boolean${'$'}fun-onYesClick${'$'}class-SubmitActivity",
        offset = 5891
    )
    fun yesClickEnabledLiteral(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return yesClickEnabled
        }
        val tmp0 = yesClickEnabledState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Boolean${'$'}fun-onYesClick${'$'}class-SubmitActivity",
                yesClickEnabled
            )
            yesClickEnabledState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * This accessor is independent of yesClickEnabledLiteral: a change to that State leaves this
     * one returning true.
     */
    @LiveLiteralInfo(
        key = "Boolean${'$'}fun-onNoClicked${'$'}class-SubmitActivity",
        offset = 6032
    )
    fun noClickEnabledLiteral(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return noClickEnabled
        }
        val tmp0 = noClickEnabledState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Boolean${'$'}fun-onNoClicked${'$'}class-SubmitActivity",
                noClickEnabled
            )
            noClickEnabledState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives "SubmitActivity - files: " by default. The trailing space is part of both the default
     * and the State's starting value, and the key names the first string part of an appendLog
     * argument in startUploadService.
     */
    @LiveLiteralInfo(
        key = "String${'$'}0${'$'}str${'$'}arg-0${'$'}call-appendLog${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startUploadService${'$'}class-SubmitActivity",
        offset = 6251
    )
    fun filesLogPrefixLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return filesLogPrefix
        }
        val tmp0 = filesLogPrefixState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}0${'$'}str${'$'}arg-0${'$'}call-appendLog${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startUploadService${'$'}class-SubmitActivity",
                filesLogPrefix
            )
            // The State is stored once, so liveLiteral is not called again for this key on later
            // enabled reads.
            filesLogPrefixState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives "-" by default. Its key names the first argument of a replace call in
     * startMultipleUploadService, and emptyStringLiteral's key names the second argument of that
     * same call.
     */
    @LiveLiteralInfo(
        key = "String${'$'}arg-0${'$'}call-replace${'$'}${'$'}${'$'}this${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
        offset = 7446
    )
    fun separatorLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return separator
        }
        val tmp0 = separatorState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-0${'$'}call-replace${'$'}${'$'}${'$'}this${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
                separator
            )
            separatorState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    @LiveLiteralInfo(
        key = "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}${'$'}this${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
        offset = 7450
    )
    /**
     * Its State is distinct from separatorLiteral's, so the two replace arguments can be changed
     * one at a time.
     */
    fun emptyStringLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return emptyString
        }
        val tmp0 = emptyStringState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-1${'$'}call-replace${'$'}${'$'}${'$'}this${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
                emptyString
            )
            emptyStringState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives 1 by default, keyed to the second argument of a greater call in onSaveDocument.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}arg-1${'$'}call-greater${'$'}cond${'$'}cond${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}else${'$'}if${'$'}fun-onSaveDocument${'$'}class-SubmitActivity",
        offset = 3077
    )
    fun firstGreaterIndexLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return firstGreaterIndex
        }
        val tmp0 = firstGreaterIndexState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}arg-1${'$'}call-greater${'$'}cond${'$'}cond${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}else${'$'}if${'$'}fun-onSaveDocument${'$'}class-SubmitActivity",
                firstGreaterIndex
            )
            firstGreaterIndexState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Also gives 1 by default, but under a longer key for a different greater call in
     * onSaveDocument. Each accessor keeps its own key, so their States stay apart.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}arg-1${'$'}call-greater${'$'}cond${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}branch${'$'}if${'$'}else${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}else${'$'}if${'$'}fun-onSaveDocument${'$'}class-SubmitActivity",
        offset = 3524
    )
    fun secondGreaterIndexLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return secondGreaterIndex
        }
        val tmp0 = secondGreaterIndexState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}arg-1${'$'}call-greater${'$'}cond${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}branch${'$'}if${'$'}else${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}else${'$'}if${'$'}fun-onSaveDocument${'$'}class-SubmitActivity",
                secondGreaterIndex
            )
            secondGreaterIndexState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives 1 by default, keyed to a when branch in the argument of
     * sendStartEventIfMultipleDocIsOn within startMultipleUploadService.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}branch${'$'}when${'$'}arg-0${'$'}call-sendStartEventIfMultipleDocIsOn${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
        offset = 7138
    )
    fun sendStartEventCountLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return sendStartEventCount
        }
        val tmp0 = sendStartEventCountState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}branch${'$'}when${'$'}arg-0${'$'}call-sendStartEventIfMultipleDocIsOn${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
                sendStartEventCount
            )
            sendStartEventCountState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives 0 by default for the substring start; with the flag on, a State changed to 4 would
     * make this return 4 on the next call.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}arg-0${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
        offset = 7464
    )
    fun substringStartIndexLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return substringStartIndex
        }
        val tmp0 = substringStartIndexState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}arg-0${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
                substringStartIndex
            )
            substringStartIndexState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Gives 16 by default for the substring end. Its State and substringStartIndexLiteral's are
     * cached separately, so a start raised above the end would reach substring as an invalid
     * range.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}arg-1${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
        offset = 7467
    )
    fun substringEndIndexLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return substringEndIndex
        }
        val tmp0 = substringEndIndexState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}arg-1${'$'}call-substring${'$'}arg-0${'$'}call-\$init\$${'$'}val-doc${'$'}body${'$'}loop${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-startMultipleUploadService${'$'}class-SubmitActivity",
                substringEndIndex
            )
            substringEndIndexState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }
}
