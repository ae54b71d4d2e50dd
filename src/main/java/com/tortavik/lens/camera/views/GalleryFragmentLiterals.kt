/*
 * Supplies seven values whose keys point into GalleryFragment: four strings and three Ints, each
 * read through an accessor that returns either a fixed default or the value of a State looked up
 * by a string key. Every accessor reads the global isLiveLiteralsEnabled flag first and, when it
 * is false, returns the private default without touching any State. When it is true, the first
 * read calls liveLiteral with the key and that same default, keeps the returned State in the
 * matching nullable field, and every later read returns that State's current value. The key in
 * each @LiveLiteralInfo annotation is the same string passed to liveLiteral, so an edit to one
 * needs the same edit to the other.
 */
package com.tortavik.lens.camera.views

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Lens_ANDROID_master/samplelens/src/main/java/com/tortavik/lens/camera/views/GalleryFragment.kt")
object GalleryFragmentLiterals {
    // Live edit states, created on first use
    private var logTagState: androidx.compose.runtime.State<String>? = null
    /**
     * Each State field, logTagState included, is assigned only inside its own accessor and only
     * while it is still null, and nothing resets it, so once created a State stays cached in the
     * object.
     */
    private var workerThreadNameState: androidx.compose.runtime.State<String>? = null
    private var photoProcessingErrorNameState: androidx.compose.runtime.State<String>? = null
    private var photoProcessingFinishNameState: androidx.compose.runtime.State<String>? = null
    /**
     * The Int states pair with unsetIndex (-1), argValue (0) and defaultSize (8); liveLiteral
     * returns a State of the default's type, which is what lets its result go into these typed
     * fields.
     */
    private var unsetIndexState: androidx.compose.runtime.State<Int>? = null
    private var argValueState: androidx.compose.runtime.State<Int>? = null
    private var defaultSizeState: androidx.compose.runtime.State<Int>? = null
    // Values used while live literals are off
    private var logTag: String = "gallery"
    /**
     * Each default, logTag's "gallery" included, is also the starting value handed to liveLiteral,
     * so with the flag on and no update to the State, logTagLiteral still returns "gallery".
     */
    private var workerThreadName: String = "Worker Thread"
    private var photoProcessingErrorName: String = "onPhotoProcessingError"
    private var photoProcessingFinishName: String = "onPhotoProcessingFinish"
    /**
     * Changing a default here changes the off-path result at once, but the on-path result only for
     * a State not yet created.
     */
    private var unsetIndex: Int = -1
    private var argValue: Int = 0
    private var defaultSize: Int = 8

    /**
     * Returns 8 while the flag is off. With it on, the first call builds the State from 8 under
     * the class-level key, the only key here with offset -1, and later calls return whatever that
     * State then holds, such as 10 if it was updated to 10.
     */
    @LiveLiteralInfo(key = "Int${'$'}class-GalleryFragment", offset = -1)
    fun defaultSizeLiteral(): Int {
        // The flag is read on every call, so switching it off sends reads back to the plain
        // default even after a State has been cached.
        if (!isLiveLiteralsEnabled) {
            return defaultSize
        }
        // Copying the field into a local keeps the null test and the returned reference on the
        // same object.
        val tmp0 = defaultSizeState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}class-GalleryFragment",
                defaultSize
            )
            // Caching here means liveLiteral runs once per key; later enabled reads go straight to
            // the stored State.
            defaultSizeState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Same lookup for -1; the key names an argument of createConfirmCropFragment reached from
     * onResume, and its State is separate from defaultSizeLiteral's even though both are Ints.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}arg-0${'$'}call-createConfirmCropFragment${'$'}arg-0${'$'}call-startFragment${'$'}fun-onImageProcessingFinish${'$'}class-\$no-name-provided\$${'$'}arg-1${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageProcessor\$${'$'}branch${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-onResume${'$'}class-GalleryFragment",
            offset = 3299
        )
    fun unsetIndexLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return unsetIndex
        }
        val tmp0 = unsetIndexState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}arg-0${'$'}call-createConfirmCropFragment${'$'}arg-0${'$'}call-startFragment${'$'}fun-onImageProcessingFinish${'$'}class-\$no-name-provided\$${'$'}arg-1${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageProcessor\$${'$'}branch${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-onResume${'$'}class-GalleryFragment",
                unsetIndex
            )
            unsetIndexState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Yields 0 by default, under a key tied to setting arg1 in sendImageProcessorMessage.
     */
    @LiveLiteralInfo(
        key = "Int${'$'}set-arg1${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-also${'$'}else${'$'}when${'$'}val-msg${'$'}fun-sendImageProcessorMessage${'$'}class-GalleryFragment",
        offset = 5226
    )
    fun argValueLiteral(): Int {
        if (!isLiveLiteralsEnabled) {
            return argValue
        }
        val tmp0 = argValueState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "Int${'$'}set-arg1${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-also${'$'}else${'$'}when${'$'}val-msg${'$'}fun-sendImageProcessorMessage${'$'}class-GalleryFragment",
                argValue
            )
            argValueState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Yields "Worker Thread" by default; its key sits in an if branch of onResume.
     */
    @LiveLiteralInfo(
        key = "String${'$'}arg-0${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageThread\$${'$'}branch${'$'}if${'$'}fun-onResume${'$'}class-GalleryFragment",
        offset = 1377
    )
    fun workerThreadNameLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return workerThreadName
        }
        val tmp0 = workerThreadNameState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-0${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageThread\$${'$'}branch${'$'}if${'$'}fun-onResume${'$'}class-GalleryFragment",
                workerThreadName
            )
            workerThreadNameState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * The error and finish name accessors use keys that differ only in the handler name,
     * onImageProcessingError versus onImageProcessingFinish, so each keeps its own State and an
     * update to one leaves the other unchanged.
     */
    @LiveLiteralInfo(
        key = "String${'$'}arg-1${'$'}call-d${'$'}fun-onImageProcessingError${'$'}class-\$no-name-provided\$${'$'}arg-1${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageProcessor\$${'$'}branch${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-onResume${'$'}class-GalleryFragment",
        offset = 2459
    )
    fun photoProcessingErrorNameLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return photoProcessingErrorName
        }
        val tmp0 = photoProcessingErrorNameState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-1${'$'}call-d${'$'}fun-onImageProcessingError${'$'}class-\$no-name-provided\$${'$'}arg-1${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageProcessor\$${'$'}branch${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-onResume${'$'}class-GalleryFragment",
                photoProcessingErrorName
            )
            photoProcessingErrorNameState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    @LiveLiteralInfo(
        key = "String${'$'}arg-1${'$'}call-d${'$'}fun-onImageProcessingFinish${'$'}class-\$no-name-provided\$${'$'}arg-1${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageProcessor\$${'$'}branch${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-onResume${'$'}class-GalleryFragment",
        offset = 2991
    )
    fun photoProcessingFinishNameLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return photoProcessingFinishName
        }
        val tmp0 = photoProcessingFinishNameState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-1${'$'}call-d${'$'}fun-onImageProcessingFinish${'$'}class-\$no-name-provided\$${'$'}arg-1${'$'}call-\$init\$${'$'}arg-0${'$'}call-\$set-mImageProcessor\$${'$'}branch${'$'}if${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-\$anonymous\$${'$'}arg-0${'$'}call-let${'$'}else${'$'}when${'$'}fun-onResume${'$'}class-GalleryFragment",
                photoProcessingFinishName
            )
            photoProcessingFinishNameState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }

    /**
     * Yields "gallery" by default, under the key for an argument of a log call in setUpAnalytics.
     */
    @LiveLiteralInfo(
        key = "String${'$'}arg-3${'$'}call-log${'$'}fun-setUpAnalytics${'$'}class-GalleryFragment",
        offset = 1168
    )
    fun logTagLiteral(): String {
        if (!isLiveLiteralsEnabled) {
            return logTag
        }
        val tmp0 = logTagState
        return if (tmp0 == null) {
            val tmp1 = liveLiteral(
                "String${'$'}arg-3${'$'}call-log${'$'}fun-setUpAnalytics${'$'}class-GalleryFragment",
                logTag
            )
            logTagState = tmp1
            tmp1
        } else {
            tmp0
        }.value
    }
}
