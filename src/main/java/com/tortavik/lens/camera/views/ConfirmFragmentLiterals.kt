package com.tortavik.lens.camera.views

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literal holders for ConfirmFragment: each getter returns the compiled default value,
 * or a lazily created live literal state when live literals are enabled.
 */
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Example_ANDROID_master/examplesdk/src/main/java/com/tortavik/lens/camera/views/ConfirmFragment.kt")
internal object ConfirmFragmentLiterals {
    /**
     * Every holder in this object has the same three parts: a plain field with the value
     * ConfirmFragment uses when live literals are off, a nullable State cache, and a getter that
     * picks between them. The plain field also seeds the State the first time it is created, so
     * editing a field changes both paths at once.
     */
    private var okBlurDetectionBlurDetected: Boolean = true
    /**
     * Stays null until the getter runs with live literals enabled. Nothing in this object sets it
     * back to null, so once created, the same State is returned for the rest of the process.
     */
    private var okBlurDetectionBlurDetectedState: State<Boolean>? = null

    /**
     * The key in this annotation and the key passed to liveLiteral below must match character for
     * character. Values pushed for a key reach only the State registered under that exact string,
     * so a mismatch would leave this getter reading a State that no update reaches.
     */
    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-onOkBlurDetectionClicked\$class-ConfirmFragment", offset = 41278)
    fun `Boolean$arg_0$call_$set_blurDetected$$fun_onOkBlurDetectionClicked$class_ConfirmFragment`(): Boolean {
        // With live literals disabled, the plain field is returned directly. No State is allocated
        // and the cache field stays null, so that path costs one flag check and one field read.
        if (!isLiveLiteralsEnabled) {
            return okBlurDetectionBlurDetected
        }
        // Copied into a local because a mutable property cannot be smart cast. After the null
        // check and the assignment, the local is known to be non-null, which lets state.value
        // compile without a non-null assertion.
        var state = okBlurDetectionBlurDetectedState
        if (state == null) {
            // The field value is passed only when the State is first created. Every later call
            // finds the cached State and skips this line, so the seed is read at most once per
            // process.
            state = liveLiteral("Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-onOkBlurDetectionClicked\$class-ConfirmFragment", okBlurDetectionBlurDetected)
            // Cached so that later calls return the same State instead of asking liveLiteral again
            // for every read.
            okBlurDetectionBlurDetectedState = state
        }
        // Returns whatever value was last pushed for this key, or the seeded field value if
        // nothing has been pushed yet.
        return state.value
    }

    /**
     * Assigned to blurDetected in onTryAgainBlurDetectionClicked; the ok handler assigns true
     * through the first holder.
     */
    private var tryAgainBlurDetectionBlurDetected: Boolean = false
    private var tryAgainBlurDetectionBlurDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-onTryAgainBlurDetectionClicked\$class-ConfirmFragment", offset = 40580)
    fun `Boolean$arg_0$call_$set_blurDetected$$fun_onTryAgainBlurDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainBlurDetectionBlurDetected
        }
        var state = tryAgainBlurDetectionBlurDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-onTryAgainBlurDetectionClicked\$class-ConfirmFragment", tryAgainBlurDetectionBlurDetected)
            tryAgainBlurDetectionBlurDetectedState = state
        }
        return state.value
    }

    /**
     * Also assigned to blurDetected, but from onTryAgainImageSizeClicked. Its key is separate, so
     * a value pushed for the blur retry handler does not change this one.
     */
    private var tryAgainImageSizeBlurDetected: Boolean = false
    private var tryAgainImageSizeBlurDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-onTryAgainImageSizeClicked\$class-ConfirmFragment", offset = 41939)
    fun `Boolean$arg_0$call_$set_blurDetected$$fun_onTryAgainImageSizeClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainImageSizeBlurDetected
        }
        var state = tryAgainImageSizeBlurDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-onTryAgainImageSizeClicked\$class-ConfirmFragment", tryAgainImageSizeBlurDetected)
            tryAgainImageSizeBlurDetectedState = state
        }
        return state.value
    }

    /**
     * Assigned to blurDetected in setUpPreferences; its key differs from the click handlers' keys
     * only in the function segment.
     */
    private var setUpPreferencesBlurDetected: Boolean = false
    private var setUpPreferencesBlurDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-setUpPreferences\$class-ConfirmFragment", offset = 17423)
    fun `Boolean$arg_0$call_$set_blurDetected$$fun_setUpPreferences$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return setUpPreferencesBlurDetected
        }
        var state = setUpPreferencesBlurDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-blurDetected\$\$fun-setUpPreferences\$class-ConfirmFragment", setUpPreferencesBlurDetected)
            setUpPreferencesBlurDetectedState = state
        }
        return state.value
    }

    /**
     * Assigned to doOnce inside an if branch of onResume; onCreate assigns the opposite value
     * through the next holder.
     */
    private var onResumeDoOnce: Boolean = false
    private var onResumeDoOnceState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-doOnce\$\$branch\$if\$fun-onResume\$class-ConfirmFragment", offset = 5572)
    fun `Boolean$arg_0$call_$set_doOnce$$branch$if$fun_onResume$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return onResumeDoOnce
        }
        var state = onResumeDoOnceState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-doOnce\$\$branch\$if\$fun-onResume\$class-ConfirmFragment", onResumeDoOnce)
            onResumeDoOnceState = state
        }
        return state.value
    }

    /**
     * Assigned to doOnce in onCreate. Unlike the onResume key, this key names no branch, so the
     * assignment is not nested in an if or when.
     */
    private var onCreateDoOnce: Boolean = true
    private var onCreateDoOnceState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-doOnce\$\$fun-onCreate\$class-ConfirmFragment", offset = 4834)
    fun `Boolean$arg_0$call_$set_doOnce$$fun_onCreate$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return onCreateDoOnce
        }
        var state = onCreateDoOnceState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-doOnce\$\$fun-onCreate\$class-ConfirmFragment", onCreateDoOnce)
            onCreateDoOnceState = state
        }
        return state.value
    }

    /**
     * Assigned to documentDetected in onOkDocumentDetectionClicked.
     */
    private var okDocumentDetectionDocumentDetected: Boolean = false
    private var okDocumentDetectionDocumentDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-documentDetected\$\$fun-onOkDocumentDetectionClicked\$class-ConfirmFragment", offset = 41814)
    fun `Boolean$arg_0$call_$set_documentDetected$$fun_onOkDocumentDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return okDocumentDetectionDocumentDetected
        }
        var state = okDocumentDetectionDocumentDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-documentDetected\$\$fun-onOkDocumentDetectionClicked\$class-ConfirmFragment", okDocumentDetectionDocumentDetected)
            okDocumentDetectionDocumentDetectedState = state
        }
        return state.value
    }

    /**
     * Assigned to documentDetected in onTryAgainDocumentDetectionClicked.
     */
    private var tryAgainDocumentDetectionDocumentDetected: Boolean = true
    private var tryAgainDocumentDetectionDocumentDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-documentDetected\$\$fun-onTryAgainDocumentDetectionClicked\$class-ConfirmFragment", offset = 41414)
    fun `Boolean$arg_0$call_$set_documentDetected$$fun_onTryAgainDocumentDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainDocumentDetectionDocumentDetected
        }
        var state = tryAgainDocumentDetectionDocumentDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-documentDetected\$\$fun-onTryAgainDocumentDetectionClicked\$class-ConfirmFragment", tryAgainDocumentDetectionDocumentDetected)
            tryAgainDocumentDetectionDocumentDetectedState = state
        }
        return state.value
    }

    /**
     * Assigned to geometricCorrectionApplied in geometricCorrection; redoGeometricCorrection and
     * setUpPreferences assign false through their own holders.
     */
    private var geometricCorrectionApplied: Boolean = true
    private var geometricCorrectionAppliedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-geometricCorrectionApplied\$\$fun-geometricCorrection\$class-ConfirmFragment", offset = 39571)
    fun `Boolean$arg_0$call_$set_geometricCorrectionApplied$$fun_geometricCorrection$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return geometricCorrectionApplied
        }
        var state = geometricCorrectionAppliedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-geometricCorrectionApplied\$\$fun-geometricCorrection\$class-ConfirmFragment", geometricCorrectionApplied)
            geometricCorrectionAppliedState = state
        }
        return state.value
    }

    /**
     * Assigned to geometricCorrectionApplied in redoGeometricCorrection, which also sets
     * redoAvailable through a separate holder.
     */
    private var redoGeometricCorrectionApplied: Boolean = false
    private var redoGeometricCorrectionAppliedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-geometricCorrectionApplied\$\$fun-redoGeometricCorrection\$class-ConfirmFragment", offset = 40042)
    fun `Boolean$arg_0$call_$set_geometricCorrectionApplied$$fun_redoGeometricCorrection$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return redoGeometricCorrectionApplied
        }
        var state = redoGeometricCorrectionAppliedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-geometricCorrectionApplied\$\$fun-redoGeometricCorrection\$class-ConfirmFragment", redoGeometricCorrectionApplied)
            redoGeometricCorrectionAppliedState = state
        }
        return state.value
    }

    /**
     * Assigned to geometricCorrectionApplied in setUpPreferences, next to the blurDetected
     * assignment in the same function.
     */
    private var setUpPreferencesGeometricCorrectionApplied: Boolean = false
    private var setUpPreferencesGeometricCorrectionAppliedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-geometricCorrectionApplied\$\$fun-setUpPreferences\$class-ConfirmFragment", offset = 17382)
    fun `Boolean$arg_0$call_$set_geometricCorrectionApplied$$fun_setUpPreferences$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return setUpPreferencesGeometricCorrectionApplied
        }
        var state = setUpPreferencesGeometricCorrectionAppliedState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-geometricCorrectionApplied\$\$fun-setUpPreferences\$class-ConfirmFragment", setUpPreferencesGeometricCorrectionApplied)
            setUpPreferencesGeometricCorrectionAppliedState = state
        }
        return state.value
    }

    /**
     * Was assigned to glareDetection in onTryAgainGlareDetectionClicked, which now clears the glare
     * detected flag instead; nothing reads it.
     */
    private var tryAgainGlareDetectionGlareDetection: Boolean = false
    private var tryAgainGlareDetectionGlareDetectionState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-glareDetection\$\$fun-onTryAgainGlareDetectionClicked\$class-ConfirmFragment", offset = 42419)
    fun `Boolean$arg_0$call_$set_glareDetection$$fun_onTryAgainGlareDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainGlareDetectionGlareDetection
        }
        var state = tryAgainGlareDetectionGlareDetectionState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-glareDetection\$\$fun-onTryAgainGlareDetectionClicked\$class-ConfirmFragment", tryAgainGlareDetectionGlareDetection)
            tryAgainGlareDetectionGlareDetectionState = state
        }
        return state.value
    }

    /**
     * Assigned to isBackSide two if levels deep in setCheckDetected.
     */
    private var setCheckDetectedIsBackSide: Boolean = false
    private var setCheckDetectedIsBackSideState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isBackSide\$\$branch\$if\$branch\$if\$fun-setCheckDetected\$class-ConfirmFragment", offset = 20363)
    fun `Boolean$arg_0$call_$set_isBackSide$$branch$if$branch$if$fun_setCheckDetected$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return setCheckDetectedIsBackSide
        }
        var state = setCheckDetectedIsBackSideState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-isBackSide\$\$branch\$if\$branch\$if\$fun-setCheckDetected\$class-ConfirmFragment", setCheckDetectedIsBackSide)
            setCheckDetectedIsBackSideState = state
        }
        return state.value
    }

    /**
     * onCancelBackCheck sets isBackSide to false, and onCaptureBackCheck sets it to true; both
     * handlers return true through their own holders.
     */
    private var cancelBackCheckIsBackSide: Boolean = false
    private var cancelBackCheckIsBackSideState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isBackSide\$\$fun-onCancelBackCheck\$class-ConfirmFragment", offset = 47801)
    fun `Boolean$arg_0$call_$set_isBackSide$$fun_onCancelBackCheck$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return cancelBackCheckIsBackSide
        }
        var state = cancelBackCheckIsBackSideState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-isBackSide\$\$fun-onCancelBackCheck\$class-ConfirmFragment", cancelBackCheckIsBackSide)
            cancelBackCheckIsBackSideState = state
        }
        return state.value
    }

    /**
     * Assigned to isBackSide in onCaptureBackCheck, the opposite of the cancel handler.
     */
    private var captureBackCheckIsBackSide: Boolean = true
    private var captureBackCheckIsBackSideState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isBackSide\$\$fun-onCaptureBackCheck\$class-ConfirmFragment", offset = 47918)
    fun `Boolean$arg_0$call_$set_isBackSide$$fun_onCaptureBackCheck$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return captureBackCheckIsBackSide
        }
        var state = captureBackCheckIsBackSideState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-isBackSide\$\$fun-onCaptureBackCheck\$class-ConfirmFragment", captureBackCheckIsBackSide)
            captureBackCheckIsBackSideState = state
        }
        return state.value
    }

    /**
     * Set on isMenuOpen in the if branch of the float menu click listener; the else branch sets
     * the opposite value. The listener flips between the two states, so both sides must stay
     * mirror images.
     */
    private var floatMenuIsMenuOpenIf: Boolean = false
    private var floatMenuIsMenuOpenIfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isMenuOpen\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 33051)
    fun `Boolean$arg_0$call_$set_isMenuOpen$$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuIsMenuOpenIf
        }
        var state = floatMenuIsMenuOpenIfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-isMenuOpen\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuIsMenuOpenIf)
            floatMenuIsMenuOpenIfState = state
        }
        return state.value
    }

    /**
     * Set on isMenuOpen in the else branch of the float menu click listener, the mirror of the if
     * branch value.
     */
    private var floatMenuIsMenuOpenElse: Boolean = true
    private var floatMenuIsMenuOpenElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-isMenuOpen\$\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 34275)
    fun `Boolean$arg_0$call_$set_isMenuOpen$$else$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuIsMenuOpenElse
        }
        var state = floatMenuIsMenuOpenElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-isMenuOpen\$\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuIsMenuOpenElse)
            floatMenuIsMenuOpenElseState = state
        }
        return state.value
    }

    /**
     * Assigned to redoAvailable in redoGeometricCorrection; refreshAdapterAndMenu sets it back to
     * true.
     */
    private var redoGeometricCorrectionRedoAvailable: Boolean = false
    private var redoGeometricCorrectionRedoAvailableState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-redoAvailable\$\$fun-redoGeometricCorrection\$class-ConfirmFragment", offset = 40382)
    fun `Boolean$arg_0$call_$set_redoAvailable$$fun_redoGeometricCorrection$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return redoGeometricCorrectionRedoAvailable
        }
        var state = redoGeometricCorrectionRedoAvailableState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-redoAvailable\$\$fun-redoGeometricCorrection\$class-ConfirmFragment", redoGeometricCorrectionRedoAvailable)
            redoGeometricCorrectionRedoAvailableState = state
        }
        return state.value
    }

    /**
     * Assigned to redoAvailable in refreshAdapterAndMenu, the opposite of the value set in
     * redoGeometricCorrection.
     */
    private var refreshAdapterAndMenuRedoAvailable: Boolean = true
    private var refreshAdapterAndMenuRedoAvailableState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-redoAvailable\$\$fun-refreshAdapterAndMenu\$class-ConfirmFragment", offset = 44901)
    fun `Boolean$arg_0$call_$set_redoAvailable$$fun_refreshAdapterAndMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return refreshAdapterAndMenuRedoAvailable
        }
        var state = refreshAdapterAndMenuRedoAvailableState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-redoAvailable\$\$fun-refreshAdapterAndMenu\$class-ConfirmFragment", refreshAdapterAndMenuRedoAvailable)
            refreshAdapterAndMenuRedoAvailableState = state
        }
        return state.value
    }

    /**
     * Assigned to resetCounterState in the if branch of shouldClearCounterPreference, which is
     * reached when the compared value exceeds 1. The else branch assigns the opposite value.
     */
    private var clearCounterResetCounterStateIf: Boolean = false
    private var clearCounterResetCounterStateIfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-resetCounterState\$\$branch\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", offset = 41005)
    fun `Boolean$arg_0$call_$set_resetCounterState$$branch$if$fun_shouldClearCounterPreference$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return clearCounterResetCounterStateIf
        }
        var state = clearCounterResetCounterStateIfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-resetCounterState\$\$branch\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", clearCounterResetCounterStateIf)
            clearCounterResetCounterStateIfState = state
        }
        return state.value
    }

    /**
     * Assigned to resetCounterState in an if branch of submitOnClick. The same branch disables the
     * submit view, logs "btnSubmit" and sets galleryCounter to 0, each through its own holder.
     */
    private var submitResetCounterState: Boolean = true
    private var submitResetCounterStateState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-resetCounterState\$\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", offset = 45511)
    fun `Boolean$arg_0$call_$set_resetCounterState$$branch$if$fun_submitOnClick$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return submitResetCounterState
        }
        var state = submitResetCounterStateState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-resetCounterState\$\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", submitResetCounterState)
            submitResetCounterStateState = state
        }
        return state.value
    }

    /**
     * Assigned to resetCounterState in a when branch of onOptionsItemSelected; the same branch
     * logs "showCamera()".
     */
    private var optionsItemResetCounterState: Boolean = false
    private var optionsItemResetCounterStateState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-resetCounterState\$\$branch\$when\$fun-onOptionsItemSelected\$class-ConfirmFragment", offset = 9504)
    fun `Boolean$arg_0$call_$set_resetCounterState$$branch$when$fun_onOptionsItemSelected$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return optionsItemResetCounterState
        }
        var state = optionsItemResetCounterStateState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-resetCounterState\$\$branch\$when\$fun-onOptionsItemSelected\$class-ConfirmFragment", optionsItemResetCounterState)
            optionsItemResetCounterStateState = state
        }
        return state.value
    }

    /**
     * Assigned to resetCounterState in the else branch of shouldClearCounterPreference, which runs
     * when the compared value is 1 or less. It pairs with galleryCounter being set to 0 in the
     * same branch.
     */
    private var clearCounterResetCounterStateElse: Boolean = true
    private var clearCounterResetCounterStateElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-resetCounterState\$\$else\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", offset = 41123)
    fun `Boolean$arg_0$call_$set_resetCounterState$$else$if$fun_shouldClearCounterPreference$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return clearCounterResetCounterStateElse
        }
        var state = clearCounterResetCounterStateElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-resetCounterState\$\$else\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", clearCounterResetCounterStateElse)
            clearCounterResetCounterStateElseState = state
        }
        return state.value
    }

    /**
     * Assigned to resetCounterState in the toolbar navigation click listener, which also calls
     * onBack with the value held next.
     */
    private var toolBarResetCounterState: Boolean = true
    private var toolBarResetCounterStateState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-resetCounterState\$\$fun-\$anonymous\$\$arg-0\$call-setNavigationOnClickListener\$fun-setUpToolBar\$class-ConfirmFragment", offset = 16509)
    fun `Boolean$arg_0$call_$set_resetCounterState$$fun_$anonymous$$arg_0$call_setNavigationOnClickListener$fun_setUpToolBar$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return toolBarResetCounterState
        }
        var state = toolBarResetCounterStateState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-\$set-resetCounterState\$\$fun-\$anonymous\$\$arg-0\$call-setNavigationOnClickListener\$fun-setUpToolBar\$class-ConfirmFragment", toolBarResetCounterState)
            toolBarResetCounterStateState = state
        }
        return state.value
    }

    /**
     * Argument passed to onBack from the toolbar navigation click listener.
     */
    private var toolBarOnBack: Boolean = true
    private var toolBarOnBackState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-onBack\$fun-\$anonymous\$\$arg-0\$call-setNavigationOnClickListener\$fun-setUpToolBar\$class-ConfirmFragment", offset = 16459)
    fun `Boolean$arg_0$call_onBack$fun_$anonymous$$arg_0$call_setNavigationOnClickListener$fun_setUpToolBar$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return toolBarOnBack
        }
        var state = toolBarOnBackState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-onBack\$fun-\$anonymous\$\$arg-0\$call-setNavigationOnClickListener\$fun-setUpToolBar\$class-ConfirmFragment", toolBarOnBack)
            toolBarOnBackState = state
        }
        return state.value
    }

    /**
     * The listener's if branch passes false to five setClickable calls and its else branch passes
     * true to the same five. Changing one side without its partner would leave a view stuck in one
     * state after the menu is toggled.
     */
    private var floatMenuClickableIf: Boolean = false
    private var floatMenuClickableIfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 32740)
    fun `Boolean$arg_0$call_setClickable$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickableIf
        }
        var state = floatMenuClickableIfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickableIf)
            floatMenuClickableIfState = state
        }
        return state.value
    }

    /**
     * setClickable value in the else branch, the mirror of the if-branch holder for the same call.
     */
    private var floatMenuClickableElse: Boolean = true
    private var floatMenuClickableElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 33965)
    fun `Boolean$arg_0$call_setClickable$else$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickableElse
        }
        var state = floatMenuClickableElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickableElse)
            floatMenuClickableElseState = state
        }
        return state.value
    }

    /**
     * Second setClickable call in the if branch, numbered -1 in the key.
     */
    private var floatMenuClickable1If: Boolean = false
    private var floatMenuClickable1IfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 32790)
    fun `Boolean$arg_0$call_setClickable_1$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable1If
        }
        var state = floatMenuClickable1IfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable1If)
            floatMenuClickable1IfState = state
        }
        return state.value
    }

    /**
     * Else-branch partner of the setClickable-1 call.
     */
    private var floatMenuClickable1Else: Boolean = true
    private var floatMenuClickable1ElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-1\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 34014)
    fun `Boolean$arg_0$call_setClickable_1$else$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable1Else
        }
        var state = floatMenuClickable1ElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-1\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable1Else)
            floatMenuClickable1ElseState = state
        }
        return state.value
    }

    /**
     * Third setClickable call in the if branch.
     */
    private var floatMenuClickable2If: Boolean = false
    private var floatMenuClickable2IfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-2\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 32843)
    fun `Boolean$arg_0$call_setClickable_2$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable2If
        }
        var state = floatMenuClickable2IfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-2\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable2If)
            floatMenuClickable2IfState = state
        }
        return state.value
    }

    /**
     * Else-branch partner of the setClickable-2 call.
     */
    private var floatMenuClickable2Else: Boolean = true
    private var floatMenuClickable2ElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-2\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 34066)
    fun `Boolean$arg_0$call_setClickable_2$else$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable2Else
        }
        var state = floatMenuClickable2ElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-2\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable2Else)
            floatMenuClickable2ElseState = state
        }
        return state.value
    }

    /**
     * Fourth setClickable call in the if branch.
     */
    private var floatMenuClickable3If: Boolean = false
    private var floatMenuClickable3IfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-3\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 32897)
    fun `Boolean$arg_0$call_setClickable_3$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable3If
        }
        var state = floatMenuClickable3IfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-3\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable3If)
            floatMenuClickable3IfState = state
        }
        return state.value
    }

    /**
     * Else-branch partner of the setClickable-3 call.
     */
    private var floatMenuClickable3Else: Boolean = true
    private var floatMenuClickable3ElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-3\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 34119)
    fun `Boolean$arg_0$call_setClickable_3$else$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable3Else
        }
        var state = floatMenuClickable3ElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-3\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable3Else)
            floatMenuClickable3ElseState = state
        }
        return state.value
    }

    /**
     * Fifth setClickable call in the if branch.
     */
    private var floatMenuClickable4If: Boolean = false
    private var floatMenuClickable4IfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-4\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 32952)
    fun `Boolean$arg_0$call_setClickable_4$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable4If
        }
        var state = floatMenuClickable4IfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-4\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable4If)
            floatMenuClickable4IfState = state
        }
        return state.value
    }

    /**
     * Else-branch partner of the setClickable-4 call.
     */
    private var floatMenuClickable4Else: Boolean = true
    private var floatMenuClickable4ElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setClickable-4\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 34173)
    fun `Boolean$arg_0$call_setClickable_4$else$if$fun_$anonymous$$arg_0$call_setOnClickListener$fun_setUpFloatMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return floatMenuClickable4Else
        }
        var state = floatMenuClickable4ElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setClickable-4\$else\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuClickable4Else)
            floatMenuClickable4ElseState = state
        }
        return state.value
    }

    /**
     * Passed to setEnabled in an if branch of the second click listener in setUpViews; that branch
     * logs "btnSubmit", as submitOnClick does.
     */
    private var setUpViewsSubmitEnabled: Boolean = false
    private var setUpViewsSubmitEnabledState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setEnabled\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", offset = 22275)
    fun `Boolean$arg_0$call_setEnabled$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener_1$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return setUpViewsSubmitEnabled
        }
        var state = setUpViewsSubmitEnabledState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setEnabled\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", setUpViewsSubmitEnabled)
            setUpViewsSubmitEnabledState = state
        }
        return state.value
    }

    /**
     * Passed to setEnabled in the if branch of submitOnClick, which logs the same name as the
     * setUpViews path.
     */
    private var submitEnabled: Boolean = false
    private var submitEnabledState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setEnabled\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", offset = 45263)
    fun `Boolean$arg_0$call_setEnabled$branch$if$fun_submitOnClick$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return submitEnabled
        }
        var state = submitEnabledState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setEnabled\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", submitEnabled)
            submitEnabledState = state
        }
        return state.value
    }

    /**
     * Argument to setHasFixedSize for the list set up in setUpAdapter.
     */
    private var adapterHasFixedSize: Boolean = false
    private var adapterHasFixedSizeState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setHasFixedSize\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", offset = 23906)
    fun `Boolean$arg_0$call_setHasFixedSize$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return adapterHasFixedSize
        }
        var state = adapterHasFixedSizeState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setHasFixedSize\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", adapterHasFixedSize)
            adapterHasFixedSizeState = state
        }
        return state.value
    }

    /**
     * Passed to setHasOptionsMenu in onCreate; onCreateView passes the same value through its own
     * holder.
     */
    private var onCreateHasOptionsMenu: Boolean = true
    private var onCreateHasOptionsMenuState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onCreate\$class-ConfirmFragment", offset = 4811)
    fun `Boolean$arg_0$call_setHasOptionsMenu$fun_onCreate$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return onCreateHasOptionsMenu
        }
        var state = onCreateHasOptionsMenuState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onCreate\$class-ConfirmFragment", onCreateHasOptionsMenu)
            onCreateHasOptionsMenuState = state
        }
        return state.value
    }

    /**
     * Passed to setHasOptionsMenu in onCreateView, matching the onCreate call.
     */
    private var onCreateViewHasOptionsMenu: Boolean = true
    private var onCreateViewHasOptionsMenuState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onCreateView\$class-ConfirmFragment", offset = 5278)
    fun `Boolean$arg_0$call_setHasOptionsMenu$fun_onCreateView$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return onCreateViewHasOptionsMenu
        }
        var state = onCreateViewHasOptionsMenuState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onCreateView\$class-ConfirmFragment", onCreateViewHasOptionsMenu)
            onCreateViewHasOptionsMenuState = state
        }
        return state.value
    }

    /**
     * setVisible value in the if branch of the first when block's apply in onPrepareOptionsMenu.
     */
    private var prepareMenuVisibleIfWhen: Boolean = false
    private var prepareMenuVisibleIfWhenState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7760)
    fun `Boolean$arg_0$call_setVisible$branch$if$fun_$anonymous$$arg_0$call_apply$else$when$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleIfWhen
        }
        var state = prepareMenuVisibleIfWhenState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleIfWhen)
            prepareMenuVisibleIfWhenState = state
        }
        return state.value
    }

    /**
     * In the when-1 block of onPrepareOptionsMenu, the if branch passes false to setVisible and
     * true to setVisible-1, and the else branch swaps them. Whichever branch runs, one of the two
     * items is shown and the other hidden.
     */
    private var prepareMenuVisibleIfWhen1: Boolean = false
    private var prepareMenuVisibleIfWhen1State: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7975)
    fun `Boolean$arg_0$call_setVisible$branch$if$fun_$anonymous$$arg_0$call_apply$else$when_1$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleIfWhen1
        }
        var state = prepareMenuVisibleIfWhen1State
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleIfWhen1)
            prepareMenuVisibleIfWhen1State = state
        }
        return state.value
    }

    /**
     * setVisible in the second top-level if of onPrepareOptionsMenu.
     */
    private var prepareMenuVisibleIf1: Boolean = true
    private var prepareMenuVisibleIf1State: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$branch\$if-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 8779)
    fun `Boolean$arg_0$call_setVisible$branch$if_1$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleIf1
        }
        var state = prepareMenuVisibleIf1State
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$branch\$if-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleIf1)
            prepareMenuVisibleIf1State = state
        }
        return state.value
    }

    /**
     * setVisible in the else branch of when-1, swapped relative to the if branch.
     */
    private var prepareMenuVisibleElseWhen1: Boolean = true
    private var prepareMenuVisibleElseWhen1State: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 8082)
    fun `Boolean$arg_0$call_setVisible$else$if$fun_$anonymous$$arg_0$call_apply$else$when_1$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleElseWhen1
        }
        var state = prepareMenuVisibleElseWhen1State
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleElseWhen1)
            prepareMenuVisibleElseWhen1State = state
        }
        return state.value
    }

    /**
     * setVisible in the else branch of when-2's apply.
     */
    private var prepareMenuVisibleElseWhen2: Boolean = false
    private var prepareMenuVisibleElseWhen2State: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-2\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 8673)
    fun `Boolean$arg_0$call_setVisible$else$if$fun_$anonymous$$arg_0$call_apply$else$when_2$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleElseWhen2
        }
        var state = prepareMenuVisibleElseWhen2State
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-2\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleElseWhen2)
            prepareMenuVisibleElseWhen2State = state
        }
        return state.value
    }

    /**
     * setVisible in the if branch nested in the else side of a when; the matching else branch
     * passes the opposite value.
     */
    private var prepareMenuVisibleElseWhenIf: Boolean = true
    private var prepareMenuVisibleElseWhenIfState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$else\$when\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7063)
    fun `Boolean$arg_0$call_setVisible$else$when$branch$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleElseWhenIf
        }
        var state = prepareMenuVisibleElseWhenIfState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$else\$when\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleElseWhenIf)
            prepareMenuVisibleElseWhenIfState = state
        }
        return state.value
    }

    /**
     * setVisible in the else branch nested in the same when, the opposite of the if-branch value.
     */
    private var prepareMenuVisibleElseWhenElse: Boolean = false
    private var prepareMenuVisibleElseWhenElseState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$else\$when\$else\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7648)
    fun `Boolean$arg_0$call_setVisible$else$when$else$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisibleElseWhenElse
        }
        var state = prepareMenuVisibleElseWhenElseState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$else\$when\$else\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisibleElseWhenElse)
            prepareMenuVisibleElseWhenElseState = state
        }
        return state.value
    }

    /**
     * setVisible called outside any branch of onPrepareOptionsMenu, so this value applies whenever
     * that call is reached.
     */
    private var prepareMenuVisible: Boolean = false
    private var prepareMenuVisibleState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 8185)
    fun `Boolean$arg_0$call_setVisible$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisible
        }
        var state = prepareMenuVisibleState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisible)
            prepareMenuVisibleState = state
        }
        return state.value
    }

    /**
     * setVisible-1 in the if branch of when-1, the opposite of setVisible in the same branch.
     */
    private var prepareMenuVisible1IfWhen1: Boolean = true
    private var prepareMenuVisible1IfWhen1State: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 8018)
    fun `Boolean$arg_0$call_setVisible_1$branch$if$fun_$anonymous$$arg_0$call_apply$else$when_1$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisible1IfWhen1
        }
        var state = prepareMenuVisible1IfWhen1State
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible-1\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisible1IfWhen1)
            prepareMenuVisible1IfWhen1State = state
        }
        return state.value
    }

    /**
     * setVisible-1 in the else branch of when-1, the opposite of setVisible in that branch.
     */
    private var prepareMenuVisible1ElseWhen1: Boolean = false
    private var prepareMenuVisible1ElseWhen1State: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setVisible-1\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 8124)
    fun `Boolean$arg_0$call_setVisible_1$else$if$fun_$anonymous$$arg_0$call_apply$else$when_1$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuVisible1ElseWhen1
        }
        var state = prepareMenuVisible1ElseWhen1State
        if (state == null) {
            state = liveLiteral("Boolean\$arg-0\$call-setVisible-1\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when-1\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuVisible1ElseWhen1)
            prepareMenuVisible1ElseWhen1State = state
        }
        return state.value
    }

    /**
     * Default for getBoolean when the blur flag is missing. It equals the elvis fallback below, so
     * a missing key and a null source both read as not detected.
     */
    private var blurDetectedDefault: Boolean = false
    private var blurDetectedDefaultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isBlurDetected\$fun-setUpBlur\$class-ConfirmFragment", offset = 17534)
    fun `Boolean$arg_1$call_getBoolean$else$when$val_tmp1_elvis_lhs$val_isBlurDetected$fun_setUpBlur$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return blurDetectedDefault
        }
        var state = blurDetectedDefaultState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isBlurDetected\$fun-setUpBlur\$class-ConfirmFragment", blurDetectedDefault)
            blurDetectedDefaultState = state
        }
        return state.value
    }

    /**
     * Default for getBoolean when the crop flag is missing. Unlike the detection flags it is true,
     * and it matches the elvis fallback below.
     */
    private var croppedDefault: Boolean = true
    private var croppedDefaultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isCropped\$fun-setUpCrop\$class-ConfirmFragment", offset = 16730)
    fun `Boolean$arg_1$call_getBoolean$else$when$val_tmp1_elvis_lhs$val_isCropped$fun_setUpCrop$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return croppedDefault
        }
        var state = croppedDefaultState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isCropped\$fun-setUpCrop\$class-ConfirmFragment", croppedDefault)
            croppedDefaultState = state
        }
        return state.value
    }

    /**
     * Default for getBoolean when the document-detected flag is missing, equal to its elvis
     * fallback. The createConfirmCropFragment parameter default for the same name is true, so the
     * two values are independent of each other.
     */
    private var documentDetectedDefault: Boolean = false
    private var documentDetectedDefaultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isDocumentDetected\$fun-setDocumentDetected\$class-ConfirmFragment", offset = 19255)
    fun `Boolean$arg_1$call_getBoolean$else$when$val_tmp1_elvis_lhs$val_isDocumentDetected$fun_setDocumentDetected$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return documentDetectedDefault
        }
        var state = documentDetectedDefaultState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isDocumentDetected\$fun-setDocumentDetected\$class-ConfirmFragment", documentDetectedDefault)
            documentDetectedDefaultState = state
        }
        return state.value
    }

    /**
     * Default for getBoolean when the glare flag is missing, equal to its elvis fallback.
     */
    private var glareDetectedDefault: Boolean = false
    private var glareDetectedDefaultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isGlareDetected\$fun-setUpGlare\$class-ConfirmFragment", offset = 18378)
    fun `Boolean$arg_1$call_getBoolean$else$when$val_tmp1_elvis_lhs$val_isGlareDetected$fun_setUpGlare$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return glareDetectedDefault
        }
        var state = glareDetectedDefaultState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-1\$call-getBoolean\$else\$when\$val-tmp1_elvis_lhs\$val-isGlareDetected\$fun-setUpGlare\$class-ConfirmFragment", glareDetectedDefault)
            glareDetectedDefaultState = state
        }
        return state.value
    }

    /**
     * Third argument of the binding inflate call in onCreateView. With false the inflated view is
     * not added to the container here, and the container is used only for layout parameters.
     */
    private var inflateAttachToRoot: Boolean = false
    private var inflateAttachToRootState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-ConfirmFragment", offset = 5245)
    fun `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return inflateAttachToRoot
        }
        var state = inflateAttachToRootState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-ConfirmFragment", inflateAttachToRoot)
            inflateAttachToRootState = state
        }
        return state.value
    }

    /**
     * resolveRefs argument of resolveAttribute. With true, an attribute that points to another
     * resource is followed to its final value before the TypedValue is filled.
     */
    private var resolveAttributeResolveRefs: Boolean = true
    private var resolveAttributeResolveRefsState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$arg-2\$call-resolveAttribute\$else\$when-1\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7233)
    fun `Boolean$arg_2$call_resolveAttribute$else$when_1$branch$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return resolveAttributeResolveRefs
        }
        var state = resolveAttributeResolveRefsState
        if (state == null) {
            state = liveLiteral("Boolean\$arg-2\$call-resolveAttribute\$else\$when-1\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", resolveAttributeResolveRefs)
            resolveAttributeResolveRefsState = state
        }
        return state.value
    }

    /**
     * Fallback for isBlurDetected when the source object is null; it must stay equal to the
     * getBoolean default to treat both kinds of absence the same way.
     */
    private var blurDetectedFallback: Boolean = false
    private var blurDetectedFallbackState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$branch\$when\$val-isBlurDetected\$fun-setUpBlur\$class-ConfirmFragment", offset = 17544)
    fun `Boolean$branch$when$val_isBlurDetected$fun_setUpBlur$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return blurDetectedFallback
        }
        var state = blurDetectedFallbackState
        if (state == null) {
            state = liveLiteral("Boolean\$branch\$when\$val-isBlurDetected\$fun-setUpBlur\$class-ConfirmFragment", blurDetectedFallback)
            blurDetectedFallbackState = state
        }
        return state.value
    }

    /**
     * Fallback for isCropped when the source is null, equal to the getBoolean default.
     */
    private var croppedFallback: Boolean = true
    private var croppedFallbackState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$branch\$when\$val-isCropped\$fun-setUpCrop\$class-ConfirmFragment", offset = 16739)
    fun `Boolean$branch$when$val_isCropped$fun_setUpCrop$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return croppedFallback
        }
        var state = croppedFallbackState
        if (state == null) {
            state = liveLiteral("Boolean\$branch\$when\$val-isCropped\$fun-setUpCrop\$class-ConfirmFragment", croppedFallback)
            croppedFallbackState = state
        }
        return state.value
    }

    /**
     * Fallback for isDocumentDetected when the source is null, equal to the getBoolean default.
     */
    private var documentDetectedFallback: Boolean = false
    private var documentDetectedFallbackState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$branch\$when\$val-isDocumentDetected\$fun-setDocumentDetected\$class-ConfirmFragment", offset = 19265)
    fun `Boolean$branch$when$val_isDocumentDetected$fun_setDocumentDetected$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return documentDetectedFallback
        }
        var state = documentDetectedFallbackState
        if (state == null) {
            state = liveLiteral("Boolean\$branch\$when\$val-isDocumentDetected\$fun-setDocumentDetected\$class-ConfirmFragment", documentDetectedFallback)
            documentDetectedFallbackState = state
        }
        return state.value
    }

    /**
     * Fallback for isGlareDetected when the source is null, equal to the getBoolean default.
     */
    private var glareDetectedFallback: Boolean = false
    private var glareDetectedFallbackState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$branch\$when\$val-isGlareDetected\$fun-setUpGlare\$class-ConfirmFragment", offset = 18388)
    fun `Boolean$branch$when$val_isGlareDetected$fun_setUpGlare$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return glareDetectedFallback
        }
        var state = glareDetectedFallbackState
        if (state == null) {
            state = liveLiteral("Boolean\$branch\$when\$val-isGlareDetected\$fun-setUpGlare\$class-ConfirmFragment", glareDetectedFallback)
            glareDetectedFallbackState = state
        }
        return state.value
    }

    /**
     * Return value of onBack; the key names the function and no call or branch.
     */
    private var onBackResult: Boolean = true
    private var onBackResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onBack\$class-ConfirmFragment", offset = 13206)
    fun `Boolean$fun_onBack$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return onBackResult
        }
        var state = onBackResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onBack\$class-ConfirmFragment", onBackResult)
            onBackResultState = state
        }
        return state.value
    }

    /**
     * Return value of onCancelBackCheck.
     */
    private var cancelBackCheckResult: Boolean = true
    private var cancelBackCheckResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onCancelBackCheck\$class-ConfirmFragment", offset = 47822)
    fun `Boolean$fun_onCancelBackCheck$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return cancelBackCheckResult
        }
        var state = cancelBackCheckResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onCancelBackCheck\$class-ConfirmFragment", cancelBackCheckResult)
            cancelBackCheckResultState = state
        }
        return state.value
    }

    /**
     * Return value of onCaptureBackCheck.
     */
    private var captureBackCheckResult: Boolean = true
    private var captureBackCheckResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onCaptureBackCheck\$class-ConfirmFragment", offset = 47965)
    fun `Boolean$fun_onCaptureBackCheck$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return captureBackCheckResult
        }
        var state = captureBackCheckResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onCaptureBackCheck\$class-ConfirmFragment", captureBackCheckResult)
            captureBackCheckResultState = state
        }
        return state.value
    }

    /**
     * Return value of onOkBlurDetectionClicked. All the ok and try-again handlers here return
     * true, each under its own key.
     */
    private var okBlurDetectionResult: Boolean = true
    private var okBlurDetectionResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onOkBlurDetectionClicked\$class-ConfirmFragment", offset = 41298)
    fun `Boolean$fun_onOkBlurDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return okBlurDetectionResult
        }
        var state = okBlurDetectionResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onOkBlurDetectionClicked\$class-ConfirmFragment", okBlurDetectionResult)
            okBlurDetectionResultState = state
        }
        return state.value
    }

    /**
     * Return value of onOkDocumentDetectionClicked.
     */
    private var okDocumentDetectionResult: Boolean = true
    private var okDocumentDetectionResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onOkDocumentDetectionClicked\$class-ConfirmFragment", offset = 41835)
    fun `Boolean$fun_onOkDocumentDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return okDocumentDetectionResult
        }
        var state = okDocumentDetectionResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onOkDocumentDetectionClicked\$class-ConfirmFragment", okDocumentDetectionResult)
            okDocumentDetectionResultState = state
        }
        return state.value
    }

    /**
     * Return value of onOkGlareDetectionClicked.
     */
    private var okGlareDetectionResult: Boolean = true
    private var okGlareDetectionResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onOkGlareDetectionClicked\$class-ConfirmFragment", offset = 42793)
    fun `Boolean$fun_onOkGlareDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return okGlareDetectionResult
        }
        var state = okGlareDetectionResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onOkGlareDetectionClicked\$class-ConfirmFragment", okGlareDetectionResult)
            okGlareDetectionResultState = state
        }
        return state.value
    }

    /**
     * Return value of onOkImageSizeClicked.
     */
    private var okImageSizeResult: Boolean = true
    private var okImageSizeResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onOkImageSizeClicked\$class-ConfirmFragment", offset = 42308)
    fun `Boolean$fun_onOkImageSizeClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return okImageSizeResult
        }
        var state = okImageSizeResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onOkImageSizeClicked\$class-ConfirmFragment", okImageSizeResult)
            okImageSizeResultState = state
        }
        return state.value
    }

    /**
     * Return value of onTryAgainBlurDetectionClicked.
     */
    private var tryAgainBlurDetectionResult: Boolean = true
    private var tryAgainBlurDetectionResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onTryAgainBlurDetectionClicked\$class-ConfirmFragment", offset = 40871)
    fun `Boolean$fun_onTryAgainBlurDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainBlurDetectionResult
        }
        var state = tryAgainBlurDetectionResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onTryAgainBlurDetectionClicked\$class-ConfirmFragment", tryAgainBlurDetectionResult)
            tryAgainBlurDetectionResultState = state
        }
        return state.value
    }

    /**
     * Return value of onTryAgainDocumentDetectionClicked.
     */
    private var tryAgainDocumentDetectionResult: Boolean = true
    private var tryAgainDocumentDetectionResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onTryAgainDocumentDetectionClicked\$class-ConfirmFragment", offset = 41704)
    fun `Boolean$fun_onTryAgainDocumentDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainDocumentDetectionResult
        }
        var state = tryAgainDocumentDetectionResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onTryAgainDocumentDetectionClicked\$class-ConfirmFragment", tryAgainDocumentDetectionResult)
            tryAgainDocumentDetectionResultState = state
        }
        return state.value
    }

    /**
     * Return value of onTryAgainGlareDetectionClicked.
     */
    private var tryAgainGlareDetectionResult: Boolean = true
    private var tryAgainGlareDetectionResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onTryAgainGlareDetectionClicked\$class-ConfirmFragment", offset = 42710)
    fun `Boolean$fun_onTryAgainGlareDetectionClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainGlareDetectionResult
        }
        var state = tryAgainGlareDetectionResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onTryAgainGlareDetectionClicked\$class-ConfirmFragment", tryAgainGlareDetectionResult)
            tryAgainGlareDetectionResultState = state
        }
        return state.value
    }

    /**
     * Return value of onTryAgainImageSizeClicked.
     */
    private var tryAgainImageSizeResult: Boolean = true
    private var tryAgainImageSizeResultState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$fun-onTryAgainImageSizeClicked\$class-ConfirmFragment", offset = 42230)
    fun `Boolean$fun_onTryAgainImageSizeClicked$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return tryAgainImageSizeResult
        }
        var state = tryAgainImageSizeResultState
        if (state == null) {
            state = liveLiteral("Boolean\$fun-onTryAgainImageSizeClicked\$class-ConfirmFragment", tryAgainImageSizeResult)
            tryAgainImageSizeResultState = state
        }
        return state.value
    }

    /**
     * Default of the isBlurDetected parameter of createConfirmCropFragment, equal to the value
     * read back when the flag is missing.
     */
    private var paramIsBlurDetected: Boolean = false
    private var paramIsBlurDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$param-isBlurDetected\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 46663)
    fun `Boolean$param_isBlurDetected$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return paramIsBlurDetected
        }
        var state = paramIsBlurDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$param-isBlurDetected\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", paramIsBlurDetected)
            paramIsBlurDetectedState = state
        }
        return state.value
    }

    /**
     * Default of the isCropped parameter, equal to the getBoolean default and the fallback for the
     * same flag.
     */
    private var paramIsCropped: Boolean = true
    private var paramIsCroppedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$param-isCropped\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 46749)
    fun `Boolean$param_isCropped$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return paramIsCropped
        }
        var state = paramIsCroppedState
        if (state == null) {
            state = liveLiteral("Boolean\$param-isCropped\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", paramIsCropped)
            paramIsCroppedState = state
        }
        return state.value
    }

    /**
     * Default of the isDocumentDetected parameter. It is true, while the getBoolean default and
     * the fallback for the same name are false.
     */
    private var paramIsDocumentDetected: Boolean = true
    private var paramIsDocumentDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$param-isDocumentDetected\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 46797)
    fun `Boolean$param_isDocumentDetected$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return paramIsDocumentDetected
        }
        var state = paramIsDocumentDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$param-isDocumentDetected\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", paramIsDocumentDetected)
            paramIsDocumentDetectedState = state
        }
        return state.value
    }

    /**
     * Default of the isGlareDetected parameter, equal to the value read back when the flag is
     * missing.
     */
    private var paramIsGlareDetected: Boolean = false
    private var paramIsGlareDetectedState: State<Boolean>? = null

    @LiveLiteralInfo(key = "Boolean\$param-isGlareDetected\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 46709)
    fun `Boolean$param_isGlareDetected$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Boolean {
        if (!isLiveLiteralsEnabled) {
            return paramIsGlareDetected
        }
        var state = paramIsGlareDetectedState
        if (state == null) {
            state = liveLiteral("Boolean\$param-isGlareDetected\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", paramIsGlareDetected)
            paramIsGlareDetectedState = state
        }
        return state.value
    }

    /**
     * Per the key, 100.0 is the receiver of times. The product is divided, then converted with
     * toInt and then toFloat to give percentage. Example: 100.0 times 3 is 300.0, divided by 8 is
     * 37.5, toInt gives 37, and toFloat gives 37.0, so the fraction is dropped before the Float is
     * made. The arithmetic is in Double, so a zero divisor does not throw: 0.0 over 0.0 is NaN,
     * which toInt turns into 0, and a positive value over zero is Infinity, which toInt clamps to
     * Int.MAX_VALUE.
     */
    private var scrollPercentageFactor: Double = 100.0
    private var scrollPercentageFactorState: State<Double>? = null

    @LiveLiteralInfo(key = "Double\$\$this\$call-times\$\$this\$call-div\$\$this\$call-toInt\$\$this\$call-toFloat\$val-percentage\$fun-onScrolled\$class-\$no-name-provided\$\$arg-0\$call-addOnScrollListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", offset = 24887)
    fun `Double$$this$call_times$$this$call_div$$this$call_toInt$$this$call_toFloat$val_percentage$fun_onScrolled$class_$no_name_provided$$arg_0$call_addOnScrollListener$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`(): Double {
        if (!isLiveLiteralsEnabled) {
            return scrollPercentageFactor
        }
        var state = scrollPercentageFactorState
        if (state == null) {
            state = liveLiteral("Double\$\$this\$call-times\$\$this\$call-div\$\$this\$call-toInt\$\$this\$call-toFloat\$val-percentage\$fun-onScrolled\$class-\$no-name-provided\$\$arg-0\$call-addOnScrollListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", scrollPercentageFactor)
            scrollPercentageFactorState = state
        }
        return state.value
    }

    /**
     * Stroke width, in dp, for the BorderStroke used in the composable set up by loadComposeView.
     */
    private var borderStrokeDp: Int = 2
    private var borderStrokeDpState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-BorderStroke\$val-tmp0_border\$fun-\$anonymous\$\$arg-1\$call-AppTheme\$fun-\$anonymous\$\$arg-0\$call-setContent\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-loadComposeView\$class-ConfirmFragment", offset = 15114)
    fun `Int$$$this$call_$get_dp$$arg_0$call_BorderStroke$val_tmp0_border$fun_$anonymous$$arg_1$call_AppTheme$fun_$anonymous$$arg_0$call_setContent$fun_$anonymous$$arg_0$call_apply$fun_loadComposeView$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return borderStrokeDp
        }
        var state = borderStrokeDpState
        if (state == null) {
            state = liveLiteral("Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-BorderStroke\$val-tmp0_border\$fun-\$anonymous\$\$arg-1\$call-AppTheme\$fun-\$anonymous\$\$arg-0\$call-setContent\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-loadComposeView\$class-ConfirmFragment", borderStrokeDp)
            borderStrokeDpState = state
        }
        return state.value
    }

    /**
     * Per the key, 100 is the receiver of div that yields rangePercentage. If the divisor is also
     * an Int, the quotient is truncated: 100 divided by 3 gives 33, and a zero divisor throws
     * ArithmeticException instead of producing a value.
     */
    private var rangePercentageDivisor: Int = 100
    private var rangePercentageDivisorState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$\$this\$call-div\$val-rangePercentage\$fun-onScrolled\$class-\$no-name-provided\$\$arg-0\$call-addOnScrollListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", offset = 25065)
    fun `Int$$this$call_div$val_rangePercentage$fun_onScrolled$class_$no_name_provided$$arg_0$call_addOnScrollListener$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return rangePercentageDivisor
        }
        var state = rangePercentageDivisorState
        if (state == null) {
            state = liveLiteral("Int\$\$this\$call-div\$val-rangePercentage\$fun-onScrolled\$class-\$no-name-provided\$\$arg-0\$call-addOnScrollListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", rangePercentageDivisor)
            rangePercentageDivisorState = state
        }
        return state.value
    }

    /**
     * Per the key, 2 is the receiver of times. The product is the argument of a minus whose result
     * becomes the third constructor argument of the adapter assigned in setUpAdapter. Example: 2
     * times 16 is 32, and 1080 minus 32 leaves 1048.
     */
    private var adapterTimesFactor: Int = 2
    private var adapterTimesFactorState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$\$this\$call-times\$arg-0\$call-minus\$arg-2\$call-\$init\$\$arg-0\$call-\$set-adapter\$\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", offset = 23449)
    fun `Int$$this$call_times$arg_0$call_minus$arg_2$call_$init$$arg_0$call_$set_adapter$$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return adapterTimesFactor
        }
        var state = adapterTimesFactorState
        if (state == null) {
            state = liveLiteral("Int\$\$this\$call-times\$arg-0\$call-minus\$arg-2\$call-\$init\$\$arg-0\$call-\$set-adapter\$\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", adapterTimesFactor)
            adapterTimesFactorState = state
        }
        return state.value
    }

    /**
     * galleryCounter is set to 0 in the same if branch of submitOnClick that sets
     * resetCounterState to true.
     */
    private var submitGalleryCounter: Int = 0
    private var submitGalleryCounterState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-galleryCounter\$\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", offset = 45557)
    fun `Int$arg_0$call_$set_galleryCounter$$branch$if$fun_submitOnClick$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return submitGalleryCounter
        }
        var state = submitGalleryCounterState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$set-galleryCounter\$\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", submitGalleryCounter)
            submitGalleryCounterState = state
        }
        return state.value
    }

    /**
     * galleryCounter is set to 0 in the else branch of shouldClearCounterPreference, next to
     * resetCounterState becoming true.
     */
    private var clearCounterGalleryCounter: Int = 0
    private var clearCounterGalleryCounterState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-galleryCounter\$\$else\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", offset = 41169)
    fun `Int$arg_0$call_$set_galleryCounter$$else$if$fun_shouldClearCounterPreference$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return clearCounterGalleryCounter
        }
        var state = clearCounterGalleryCounterState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-\$set-galleryCounter\$\$else\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", clearCounterGalleryCounter)
            clearCounterGalleryCounterState = state
        }
        return state.value
    }

    /**
     * Divisor for totalTime in logConfirmFragmentSetUpTime. The message that follows says the time
     * is in seconds, so the quotient is reported as seconds. Example: 2500 divided by 1000 gives 2
     * when both operands are integral, and 2.5 when the dividend is floating point.
     */
    private var setUpTimeDivisor: Int = 1000
    private var setUpTimeDivisorState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$val-totalTime\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 11800)
    fun `Int$arg_0$call_div$val_totalTime$branch$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeDivisor
        }
        var state = setUpTimeDivisorState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-div\$val-totalTime\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeDivisor)
            setUpTimeDivisorState = state
        }
        return state.value
    }

    /**
     * Divisor for totalTime in logOverallProcessingTime, paired with the message that reports
     * seconds. It has its own key, so a value pushed for the set-up divisor does not change this
     * one.
     */
    private var overallTimeDivisor: Int = 1000
    private var overallTimeDivisorState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-div\$val-totalTime\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12471)
    fun `Int$arg_0$call_div$val_totalTime$branch$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return overallTimeDivisor
        }
        var state = overallTimeDivisorState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-div\$val-totalTime\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeDivisor)
            overallTimeDivisorState = state
        }
        return state.value
    }

    /**
     * First argument to the format call whose result is the second segment of the appendLog text,
     * right after the set-up message prefix. The debug line for the same timing has its own holder
     * with the same value.
     */
    private var setUpTimeLogFormatArgs: Int = 1
    private var setUpTimeLogFormatArgsState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 11937)
    fun `Int$arg_0$call_format$1$str$arg_0$call_appendLog$branch$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeLogFormatArgs
        }
        var state = setUpTimeLogFormatArgsState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeLogFormatArgs)
            setUpTimeLogFormatArgsState = state
        }
        return state.value
    }

    /**
     * First argument to the format call in the overall-processing appendLog text. It has a
     * separate key from the set-up timing, so the two log lines can differ if one of them is
     * changed.
     */
    private var overallTimeLogFormatArgs: Int = 1
    private var overallTimeLogFormatArgsState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12606)
    fun `Int$arg_0$call_format$1$str$arg_0$call_appendLog$branch$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return overallTimeLogFormatArgs
        }
        var state = overallTimeLogFormatArgsState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeLogFormatArgs)
            overallTimeLogFormatArgsState = state
        }
        return state.value
    }

    /**
     * Format argument for the d call in logConfirmFragmentSetUpTime. It is kept separate from the
     * appendLog one, so the two outputs of the same timing stay alike only while both holders keep
     * the value 1.
     */
    private var setUpTimeDebugFormatArgs: Int = 1
    private var setUpTimeDebugFormatArgsState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 12135)
    fun `Int$arg_0$call_format$1$str$arg_1$call_d$branch$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeDebugFormatArgs
        }
        var state = setUpTimeDebugFormatArgsState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeDebugFormatArgs)
            setUpTimeDebugFormatArgsState = state
        }
        return state.value
    }

    /**
     * Format argument for the d call in logOverallProcessingTime, which is the counterpart of the
     * appendLog holder with the same value.
     */
    private var overallTimeDebugFormatArgs: Int = 1
    private var overallTimeDebugFormatArgsState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12802)
    fun `Int$arg_0$call_format$1$str$arg_1$call_d$branch$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return overallTimeDebugFormatArgs
        }
        var state = overallTimeDebugFormatArgsState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeDebugFormatArgs)
            overallTimeDebugFormatArgsState = state
        }
        return state.value
    }

    /**
     * Inside the -1 branch, position1 is set to a nullable value minus 1, and the elvis fallback
     * below applies when that value is null. Example: 5 gives 4.
     */
    private var positionOffset: Int = 1
    private var positionOffsetState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-minus\$else\$when\$val-tmp3_elvis_lhs\$set-position1\$branch\$if\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 47165)
    fun `Int$arg_0$call_minus$else$when$val_tmp3_elvis_lhs$set_position1$branch$if$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return positionOffset
        }
        var state = positionOffsetState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-minus\$else\$when\$val-tmp3_elvis_lhs\$set-position1\$branch\$if\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", positionOffset)
            positionOffsetState = state
        }
        return state.value
    }

    /**
     * rounded is set to a value minus 1 inside an if branch of onScrolled. Example: 38 gives 37.
     */
    private var roundedOffset: Int = 1
    private var roundedOffsetState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-minus\$set-rounded\$branch\$if\$fun-onScrolled\$class-\$no-name-provided\$\$arg-0\$call-addOnScrollListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", offset = 25275)
    fun `Int$arg_0$call_minus$set_rounded$branch$if$fun_onScrolled$class_$no_name_provided$$arg_0$call_addOnScrollListener$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return roundedOffset
        }
        var state = roundedOffsetState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-minus\$set-rounded\$branch\$if\$fun-onScrolled\$class-\$no-name-provided\$\$arg-0\$call-addOnScrollListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", roundedOffset)
            roundedOffsetState = state
        }
        return state.value
    }

    /**
     * Per the key, 1 is added before toString, and the result starts the title text, followed by
     * the separator and one more part. Example: a zero-based position of 0 out of 3 gives "1/3".
     */
    private var titlePositionOffset: Int = 1
    private var titlePositionOffsetState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$\$this\$call-toString\$\$this\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-title\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7405)
    fun `Int$arg_0$call_plus$$this$call_toString$$this$call_plus$$this$call_plus$arg_0$call_$init$$val_title$fun_$anonymous$$arg_0$call_let$else$when_2$branch$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return titlePositionOffset
        }
        var state = titlePositionOffsetState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$\$this\$call-toString\$\$this\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-title\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", titlePositionOffset)
            titlePositionOffsetState = state
        }
        return state.value
    }

    /**
     * stitchToastCount grows by this amount in the if-1 branch of setUpPreferences. The else
     * branch adds the same amount through its own holder, so the count rises by 1 on either path.
     */
    private var stitchToastCountIncrementIf: Int = 1
    private var stitchToastCountIncrementIfState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$arg-0\$call-\$set-stitchToastCount\$\$branch\$if-1\$fun-setUpPreferences\$class-ConfirmFragment", offset = 17269)
    fun `Int$arg_0$call_plus$arg_0$call_$set_stitchToastCount$$branch$if_1$fun_setUpPreferences$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return stitchToastCountIncrementIf
        }
        var state = stitchToastCountIncrementIfState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$arg-0\$call-\$set-stitchToastCount\$\$branch\$if-1\$fun-setUpPreferences\$class-ConfirmFragment", stitchToastCountIncrementIf)
            stitchToastCountIncrementIfState = state
        }
        return state.value
    }

    /**
     * Increment for stitchToastCount in the else branch of setUpPreferences, the counterpart of
     * the if-1 increment.
     */
    private var stitchToastCountIncrementElse: Int = 1
    private var stitchToastCountIncrementElseState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$arg-0\$call-\$set-stitchToastCount\$\$else\$if\$fun-setUpPreferences\$class-ConfirmFragment", offset = 17148)
    fun `Int$arg_0$call_plus$arg_0$call_$set_stitchToastCount$$else$if$fun_setUpPreferences$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return stitchToastCountIncrementElse
        }
        var state = stitchToastCountIncrementElseState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$arg-0\$call-\$set-stitchToastCount\$\$else\$if\$fun-setUpPreferences\$class-ConfirmFragment", stitchToastCountIncrementElse)
            stitchToastCountIncrementElseState = state
        }
        return state.value
    }

    /**
     * Added to sum in the first if block of setUpFloatMenu. Each block has its own key, so
     * changing one increment leaves the others at 1.
     */
    private var sumIncrement: Int = 1
    private var sumIncrementState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sum\$branch\$if\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 29188)
    fun `Int$arg_0$call_plus$set_sum$branch$if$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumIncrement
        }
        var state = sumIncrementState
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sum\$branch\$if\$fun-setUpFloatMenu\$class-ConfirmFragment", sumIncrement)
            sumIncrementState = state
        }
        return state.value
    }

    /**
     * Added to sum in block if-1.
     */
    private var sumIncrement1: Int = 1
    private var sumIncrement1State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sum\$branch\$if-1\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 29651)
    fun `Int$arg_0$call_plus$set_sum$branch$if_1$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumIncrement1
        }
        var state = sumIncrement1State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sum\$branch\$if-1\$fun-setUpFloatMenu\$class-ConfirmFragment", sumIncrement1)
            sumIncrement1State = state
        }
        return state.value
    }

    /**
     * Added to sum in block if-2.
     */
    private var sumIncrement2: Int = 1
    private var sumIncrement2State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sum\$branch\$if-2\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 30013)
    fun `Int$arg_0$call_plus$set_sum$branch$if_2$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumIncrement2
        }
        var state = sumIncrement2State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sum\$branch\$if-2\$fun-setUpFloatMenu\$class-ConfirmFragment", sumIncrement2)
            sumIncrement2State = state
        }
        return state.value
    }

    /**
     * Added to sum in block if-3.
     */
    private var sumIncrement3: Int = 1
    private var sumIncrement3State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sum\$branch\$if-3\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 30386)
    fun `Int$arg_0$call_plus$set_sum$branch$if_3$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumIncrement3
        }
        var state = sumIncrement3State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sum\$branch\$if-3\$fun-setUpFloatMenu\$class-ConfirmFragment", sumIncrement3)
            sumIncrement3State = state
        }
        return state.value
    }

    /**
     * Added to sum in block if-4, which also adds to sumExtraData through its own holder.
     */
    private var sumIncrement4: Int = 1
    private var sumIncrement4State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sum\$branch\$if-4\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 30825)
    fun `Int$arg_0$call_plus$set_sum$branch$if_4$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumIncrement4
        }
        var state = sumIncrement4State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sum\$branch\$if-4\$fun-setUpFloatMenu\$class-ConfirmFragment", sumIncrement4)
            sumIncrement4State = state
        }
        return state.value
    }

    /**
     * Added to sum in block if-5, which also adds to sumExtraData.
     */
    private var sumIncrement5: Int = 1
    private var sumIncrement5State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sum\$branch\$if-5\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 31307)
    fun `Int$arg_0$call_plus$set_sum$branch$if_5$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumIncrement5
        }
        var state = sumIncrement5State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sum\$branch\$if-5\$fun-setUpFloatMenu\$class-ConfirmFragment", sumIncrement5)
            sumIncrement5State = state
        }
        return state.value
    }

    /**
     * Added to sumExtraData in block if-4, alongside that block's increment of sum.
     */
    private var sumExtraDataIncrement4: Int = 1
    private var sumExtraDataIncrement4State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sumExtraData\$branch\$if-4\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 30855)
    fun `Int$arg_0$call_plus$set_sumExtraData$branch$if_4$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumExtraDataIncrement4
        }
        var state = sumExtraDataIncrement4State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sumExtraData\$branch\$if-4\$fun-setUpFloatMenu\$class-ConfirmFragment", sumExtraDataIncrement4)
            sumExtraDataIncrement4State = state
        }
        return state.value
    }

    /**
     * Added to sumExtraData in block if-5, alongside that block's increment of sum.
     */
    private var sumExtraDataIncrement5: Int = 1
    private var sumExtraDataIncrement5State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-sumExtraData\$branch\$if-5\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 31337)
    fun `Int$arg_0$call_plus$set_sumExtraData$branch$if_5$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumExtraDataIncrement5
        }
        var state = sumExtraDataIncrement5State
        if (state == null) {
            state = liveLiteral("Int\$arg-0\$call-plus\$set-sumExtraData\$branch\$if-5\$fun-setUpFloatMenu\$class-ConfirmFragment", sumExtraDataIncrement5)
            sumExtraDataIncrement5State = state
        }
        return state.value
    }

    /**
     * setCheckDetected compares a value with 1 using equality, so only exactly 1 takes that
     * branch.
     */
    private var checkDetectedComparison: Int = 1
    private var checkDetectedComparisonState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$branch\$cond\$if\$else\$if\$branch\$if\$fun-setCheckDetected\$class-ConfirmFragment", offset = 20509)
    fun `Int$arg_1$call_EQEQ$branch$cond$if$else$if$branch$if$fun_setCheckDetected$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return checkDetectedComparison
        }
        var state = checkDetectedComparisonState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-EQEQ\$branch\$cond\$if\$else\$if\$branch\$if\$fun-setCheckDetected\$class-ConfirmFragment", checkDetectedComparison)
            checkDetectedComparisonState = state
        }
        return state.value
    }

    /**
     * The delete confirmation callback compares a value with 0 using equality.
     */
    private var deleteComparison: Int = 0
    private var deleteComparisonState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", offset = 37970)
    fun `Int$arg_1$call_EQEQ$cond$if$fun_$anonymous$$arg_3$call_askConfirm$fun_$anonymous$$arg_0$call_let$else$when$fun_delete$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return deleteComparison
        }
        var state = deleteComparisonState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", deleteComparison)
            deleteComparisonState = state
        }
        return state.value
    }

    /**
     * createConfirmCropFragment computes position1 itself only when the compared value equals -1;
     * any other value skips that branch and is used as given.
     */
    private var cropFragmentPositionUnset: Int = -1
    private var cropFragmentPositionUnsetState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$cond\$if\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 47071)
    fun `Int$arg_1$call_EQEQ$cond$if$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return cropFragmentPositionUnset
        }
        var state = cropFragmentPositionUnsetState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$if\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", cropFragmentPositionUnset)
            cropFragmentPositionUnsetState = state
        }
        return state.value
    }

    /**
     * onBackGalleryActivity branches on a value greater than 1.
     */
    private var backGalleryThreshold: Int = 1
    private var backGalleryThresholdState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onBackGalleryActivity\$class-ConfirmFragment", offset = 13955)
    fun `Int$arg_1$call_greater$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onBackGalleryActivity$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return backGalleryThreshold
        }
        var state = backGalleryThresholdState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onBackGalleryActivity\$class-ConfirmFragment", backGalleryThreshold)
            backGalleryThresholdState = state
        }
        return state.value
    }

    /**
     * checkBottom takes the branch that builds the bracketed text only when the compared value is
     * greater than 1, so a value of 1 adds no bracket and 2 is the first value that does.
     */
    private var checkBottomThreshold: Int = 1
    private var checkBottomThresholdState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-checkBottom\$class-ConfirmFragment", offset = 11189)
    fun `Int$arg_1$call_greater$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_checkBottom$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return checkBottomThreshold
        }
        var state = checkBottomThresholdState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-checkBottom\$class-ConfirmFragment", checkBottomThreshold)
            checkBottomThresholdState = state
        }
        return state.value
    }

    /**
     * onBackCaptureActivity branches on a value greater than 1, the same threshold as the gallery
     * path, held under a separate key.
     */
    private var backCaptureThreshold: Int = 1
    private var backCaptureThresholdState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onBackCaptureActivity\$class-ConfirmFragment", offset = 13314)
    fun `Int$arg_1$call_greater$cond$if$fun_$anonymous$$arg_0$call_let$else$when$fun_onBackCaptureActivity$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return backCaptureThreshold
        }
        var state = backCaptureThresholdState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onBackCaptureActivity\$class-ConfirmFragment", backCaptureThreshold)
            backCaptureThresholdState = state
        }
        return state.value
    }

    /**
     * onPrepareOptionsMenu tests whether a value is greater than 1 in its top-level if, so 1 fails
     * the test and 2 passes.
     */
    private var prepareMenuThreshold: Int = 1
    private var prepareMenuThresholdState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7009)
    fun `Int$arg_1$call_greater$cond$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return prepareMenuThreshold
        }
        var state = prepareMenuThresholdState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", prepareMenuThreshold)
            prepareMenuThresholdState = state
        }
        return state.value
    }

    /**
     * shouldClearCounterPreference branches on a value greater than 1. Example: 3 takes the if
     * branch, where resetCounterState becomes false; 1 takes the else branch, where
     * resetCounterState becomes true and galleryCounter becomes 0.
     */
    private var clearCounterThreshold: Int = 1
    private var clearCounterThresholdState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", offset = 40956)
    fun `Int$arg_1$call_greater$cond$if$fun_shouldClearCounterPreference$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return clearCounterThreshold
        }
        var state = clearCounterThresholdState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if\$fun-shouldClearCounterPreference\$class-ConfirmFragment", clearCounterThreshold)
            clearCounterThresholdState = state
        }
        return state.value
    }

    /**
     * Block if-6 of setUpFloatMenu runs when the compared value is greater than 0, so any positive
     * count passes.
     */
    private var floatMenuThreshold6: Int = 0
    private var floatMenuThreshold6State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if-6\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 31368)
    fun `Int$arg_1$call_greater$cond$if_6$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return floatMenuThreshold6
        }
        var state = floatMenuThreshold6State
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if-6\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuThreshold6)
            floatMenuThreshold6State = state
        }
        return state.value
    }

    /**
     * Block if-7 runs when the compared value is greater than 1, so a count of exactly 1 passes
     * the if-6 test but not this one.
     */
    private var floatMenuThreshold7: Int = 1
    private var floatMenuThreshold7State: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if-7\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 31654)
    fun `Int$arg_1$call_greater$cond$if_7$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return floatMenuThreshold7
        }
        var state = floatMenuThreshold7State
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if-7\$fun-setUpFloatMenu\$class-ConfirmFragment", floatMenuThreshold7)
            floatMenuThreshold7State = state
        }
        return state.value
    }

    /**
     * The compared value must be less than 300 to take this branch in setUpImageSize; 299
     * qualifies and 300 does not.
     */
    private var imageSizeMinimum: Int = 300
    private var imageSizeMinimumState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-less\$else\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$branch\$if\$fun-setUpImageSize\$class-ConfirmFragment", offset = 21186)
    fun `Int$arg_1$call_less$else$cond$if$branch$if$fun_$anonymous$$arg_0$call_let$else$when$branch$if$fun_setUpImageSize$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return imageSizeMinimum
        }
        var state = imageSizeMinimumState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-less\$else\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$branch\$if\$fun-setUpImageSize\$class-ConfirmFragment", imageSizeMinimum)
            imageSizeMinimumState = state
        }
        return state.value
    }

    /**
     * Start argument of setSpan on the title, so the span covers the title from its first
     * character.
     */
    private var titleSpanStart: Int = 0
    private var titleSpanStartState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-1\$call-setSpan\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7493)
    fun `Int$arg_1$call_setSpan$fun_$anonymous$$arg_0$call_let$else$when_2$branch$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return titleSpanStart
        }
        var state = titleSpanStartState
        if (state == null) {
            state = liveLiteral("Int\$arg-1\$call-setSpan\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", titleSpanStart)
            titleSpanStartState = state
        }
        return state.value
    }

    /**
     * Flags argument of setSpan on the title; 0 means no flag bits are set.
     */
    private var titleSpanFlags: Int = 0
    private var titleSpanFlagsState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$arg-3\$call-setSpan\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7510)
    fun `Int$arg_3$call_setSpan$fun_$anonymous$$arg_0$call_let$else$when_2$branch$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return titleSpanFlags
        }
        var state = titleSpanFlagsState
        if (state == null) {
            state = liveLiteral("Int\$arg-3\$call-setSpan\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", titleSpanFlags)
            titleSpanFlagsState = state
        }
        return state.value
    }

    /**
     * Value of position1 when the nullable operand of the minus is null, so a missing source gives
     * position 0 rather than a negative index.
     */
    private var positionFallback: Int = 0
    private var positionFallbackState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$branch\$when\$set-position1\$branch\$if\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 47171)
    fun `Int$branch$when$set_position1$branch$if$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return positionFallback
        }
        var state = positionFallbackState
        if (state == null) {
            state = liveLiteral("Int\$branch\$when\$set-position1\$branch\$if\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", positionFallback)
            positionFallbackState = state
        }
        return state.value
    }

    /**
     * Keyed to the class itself rather than to an expression inside a method; its offset is -1,
     * while every other entry here has a non-negative one.
     */
    private var classLiteral: Int = 8
    private var classLiteralState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$class-ConfirmFragment", offset = -1)
    fun `Int$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return classLiteral
        }
        var state = classLiteralState
        if (state == null) {
            state = liveLiteral("Int\$class-ConfirmFragment", classLiteral)
            classLiteralState = state
        }
        return state.value
    }

    /**
     * Starting value of sum in setUpFloatMenu. Six if blocks (if and if-1 to if-5) each add 1, so
     * sum ends between 0 and 6.
     */
    private var sumInitial: Int = 0
    private var sumInitialState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$val-sum\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 28879)
    fun `Int$val_sum$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumInitial
        }
        var state = sumInitialState
        if (state == null) {
            state = liveLiteral("Int\$val-sum\$fun-setUpFloatMenu\$class-ConfirmFragment", sumInitial)
            sumInitialState = state
        }
        return state.value
    }

    /**
     * Starting value of sumExtraData. Only blocks if-4 and if-5 add to it, so it ends between 0
     * and 2. Example: if only those two blocks run, both sum and sumExtraData end at 2.
     */
    private var sumExtraDataInitial: Int = 0
    private var sumExtraDataInitialState: State<Int>? = null

    @LiveLiteralInfo(key = "Int\$val-sumExtraData\$fun-setUpFloatMenu\$class-ConfirmFragment", offset = 28908)
    fun `Int$val_sumExtraData$fun_setUpFloatMenu$class_ConfirmFragment`(): Int {
        if (!isLiveLiteralsEnabled) {
            return sumExtraDataInitial
        }
        var state = sumExtraDataInitialState
        if (state == null) {
            state = liveLiteral("Int\$val-sumExtraData\$fun-setUpFloatMenu\$class-ConfirmFragment", sumExtraDataInitial)
            sumExtraDataInitialState = state
        }
        return state.value
    }

    /**
     * Logging of the set-up time runs only when the start time is not equal to this value; the key
     * records a negated equality test. It matches the getLong default and the elvis fallback
     * further down, so a start time that was never stored, or a missing source, reads as 0 and
     * skips the log. If these three values stopped agreeing, a missing start time would pass the
     * test.
     */
    private var setUpTimeUnset: Long = 0L
    private var setUpTimeUnsetState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 11702)
    fun `Long$arg_1$call_EQEQ$$this$call_not$cond$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeUnset
        }
        var state = setUpTimeUnsetState
        if (state == null) {
            state = liveLiteral("Long\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeUnset)
            setUpTimeUnsetState = state
        }
        return state.value
    }

    /**
     * Same negated equality test as the set-up timing check, but for logOverallProcessingTime.
     * Keep it equal to the overall getLong default and elvis fallback; otherwise a missing overall
     * start time would no longer be recognised as absent.
     */
    private var overallTimeUnset: Long = 0L
    private var overallTimeUnsetState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12350)
    fun `Long$arg_1$call_EQEQ$$this$call_not$cond$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return overallTimeUnset
        }
        var state = overallTimeUnsetState
        if (state == null) {
            state = liveLiteral("Long\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeUnset)
            overallTimeUnsetState = state
        }
        return state.value
    }

    /**
     * Default for getLong when the stored overall start time is missing. It must stay equal to the
     * value that logOverallProcessingTime compares against, because that comparison is what turns
     * a missing value into no log line.
     */
    private var overallStartTimeDefault: Long = 0L
    private var overallStartTimeDefaultState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$arg-1\$call-getLong\$else\$when\$val-tmp1_elvis_lhs\$val-startTimeForOverallProcess\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12298)
    fun `Long$arg_1$call_getLong$else$when$val_tmp1_elvis_lhs$val_startTimeForOverallProcess$fun_logOverallProcessingTime$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return overallStartTimeDefault
        }
        var state = overallStartTimeDefaultState
        if (state == null) {
            state = liveLiteral("Long\$arg-1\$call-getLong\$else\$when\$val-tmp1_elvis_lhs\$val-startTimeForOverallProcess\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallStartTimeDefault)
            overallStartTimeDefaultState = state
        }
        return state.value
    }

    /**
     * Default for getLong when the stored set-up start time is missing. It must equal the value
     * that logConfirmFragmentSetUpTime compares against, so that an absent start time skips the
     * log.
     */
    private var setUpStartTimeDefault: Long = 0L
    private var setUpStartTimeDefaultState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$arg-1\$call-getLong\$else\$when\$val-tmp1_elvis_lhs\$val-startTimeForProcess\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 11657)
    fun `Long$arg_1$call_getLong$else$when$val_tmp1_elvis_lhs$val_startTimeForProcess$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return setUpStartTimeDefault
        }
        var state = setUpStartTimeDefaultState
        if (state == null) {
            state = liveLiteral("Long\$arg-1\$call-getLong\$else\$when\$val-tmp1_elvis_lhs\$val-startTimeForProcess\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpStartTimeDefault)
            setUpStartTimeDefaultState = state
        }
        return state.value
    }

    /**
     * Used when the object read for the overall start time is itself null; the key names the elvis
     * fallback branch. Equal to the getLong default, so a null source and a missing key are
     * treated alike.
     */
    private var overallStartTimeFallback: Long = 0L
    private var overallStartTimeFallbackState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$branch\$when\$val-startTimeForOverallProcess\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12305)
    fun `Long$branch$when$val_startTimeForOverallProcess$fun_logOverallProcessingTime$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return overallStartTimeFallback
        }
        var state = overallStartTimeFallbackState
        if (state == null) {
            state = liveLiteral("Long\$branch\$when\$val-startTimeForOverallProcess\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallStartTimeFallback)
            overallStartTimeFallbackState = state
        }
        return state.value
    }

    /**
     * Elvis fallback for a null source when the set-up start time is read. Equal to the getLong
     * default and to the compared value, so both kinds of absence end up skipping the timing log.
     */
    private var setUpStartTimeFallback: Long = 0L
    private var setUpStartTimeFallbackState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$branch\$when\$val-startTimeForProcess\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 11664)
    fun `Long$branch$when$val_startTimeForProcess$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return setUpStartTimeFallback
        }
        var state = setUpStartTimeFallbackState
        if (state == null) {
            state = liveLiteral("Long\$branch\$when\$val-startTimeForProcess\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpStartTimeFallback)
            setUpStartTimeFallbackState = state
        }
        return state.value
    }

    /**
     * Default for the overall start time parameter of createConfirmCropFragment. A caller that
     * omits it passes 0, the same value the timing checks treat as absent.
     */
    private var paramStartTimeForOverallProcess: Long = 0L
    private var paramStartTimeForOverallProcessState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$param-startTimeForOverallProcess\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 46850)
    fun `Long$param_startTimeForOverallProcess$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return paramStartTimeForOverallProcess
        }
        var state = paramStartTimeForOverallProcessState
        if (state == null) {
            state = liveLiteral("Long\$param-startTimeForOverallProcess\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", paramStartTimeForOverallProcess)
            paramStartTimeForOverallProcessState = state
        }
        return state.value
    }

    /**
     * Default for the process start time parameter of createConfirmCropFragment. It is 0, the
     * value the set-up timing check treats as absent.
     */
    private var paramStartTimeForProcess: Long = 0L
    private var paramStartTimeForProcessState: State<Long>? = null

    @LiveLiteralInfo(key = "Long\$param-startTimeForProcess\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", offset = 46894)
    fun `Long$param_startTimeForProcess$fun_createConfirmCropFragment$class_Companion$class_ConfirmFragment`(): Long {
        if (!isLiveLiteralsEnabled) {
            return paramStartTimeForProcess
        }
        var state = paramStartTimeForProcessState
        if (state == null) {
            state = liveLiteral("Long\$param-startTimeForProcess\$fun-createConfirmCropFragment\$class-Companion\$class-ConfirmFragment", paramStartTimeForProcess)
            paramStartTimeForProcessState = state
        }
        return state.value
    }

    /**
     * Prefix for the set-up time line passed to appendLog, followed by the formatted value. The d
     * call uses an identical string under a different key, so editing one leaves the other
     * unchanged.
     */
    private var setUpTimeLogMessage: String = "UI Confirm fragment set up - Finished, time in seconds: "
    private var setUpTimeLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 11862)
    fun `String$0$str$arg_0$call_appendLog$branch$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeLogMessage
        }
        var state = setUpTimeLogMessageState
        if (state == null) {
            state = liveLiteral("String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeLogMessage)
            setUpTimeLogMessageState = state
        }
        return state.value
    }

    /**
     * Prefix for the overall-processing line passed to appendLog, followed by the formatted value.
     */
    private var overallTimeLogMessage: String = "Overall photo processing - Finished, time in seconds: "
    private var overallTimeLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12533)
    fun `String$0$str$arg_0$call_appendLog$branch$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return overallTimeLogMessage
        }
        var state = overallTimeLogMessageState
        if (state == null) {
            state = liveLiteral("String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeLogMessage)
            overallTimeLogMessageState = state
        }
        return state.value
    }

    /**
     * Start of the appendLog text in setUpAdapter, followed by the documents part.
     */
    private var adapterDocumentsLogMessage: String = "ConfirmFragment - documents: "
    private var adapterDocumentsLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", offset = 23731)
    fun `String$0$str$arg_0$call_appendLog$fun_$anonymous$$arg_0$call_let$else$when_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpAdapter$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return adapterDocumentsLogMessage
        }
        var state = adapterDocumentsLogMessageState
        if (state == null) {
            state = liveLiteral("String\$0\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpAdapter\$class-ConfirmFragment", adapterDocumentsLogMessage)
            adapterDocumentsLogMessageState = state
        }
        return state.value
    }

    /**
     * Prefix for the set-up time line in the d call, identical to the appendLog prefix but held
     * separately.
     */
    private var setUpTimeDebugMessage: String = "UI Confirm fragment set up - Finished, time in seconds: "
    private var setUpTimeDebugMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 12060)
    fun `String$0$str$arg_1$call_d$branch$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeDebugMessage
        }
        var state = setUpTimeDebugMessageState
        if (state == null) {
            state = liveLiteral("String\$0\$str\$arg-1\$call-d\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeDebugMessage)
            setUpTimeDebugMessageState = state
        }
        return state.value
    }

    /**
     * Prefix for the overall-processing line in the d call, identical to the appendLog prefix but
     * held separately.
     */
    private var overallTimeDebugMessage: String = "Overall photo processing - Finished, time in seconds: "
    private var overallTimeDebugMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12729)
    fun `String$0$str$arg_1$call_d$branch$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return overallTimeDebugMessage
        }
        var state = overallTimeDebugMessageState
        if (state == null) {
            state = liveLiteral("String\$0\$str\$arg-1\$call-d\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeDebugMessage)
            overallTimeDebugMessageState = state
        }
        return state.value
    }

    /**
     * Start of the text passed to d when a delete is confirmed, followed by the position.
     */
    private var deletePositionMessage: String = "delete position: "
    private var deletePositionMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", offset = 37555)
    fun `String$0$str$arg_1$call_d$fun_$anonymous$$arg_3$call_askConfirm$fun_$anonymous$$arg_0$call_let$else$when$fun_delete$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return deletePositionMessage
        }
        var state = deletePositionMessageState
        if (state == null) {
            state = liveLiteral("String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", deletePositionMessage)
            deletePositionMessageState = state
        }
        return state.value
    }

    /**
     * Name given to the thread constructed for imageThread in initImageProcessor.
     */
    private var imageThreadName: String = "Worker Thread"
    private var imageThreadNameState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-\$init\$\$arg-0\$call-\$set-imageThread\$\$branch\$if\$fun-initImageProcessor\$class-ConfirmFragment", offset = 42920)
    fun `String$arg_0$call_$init$$arg_0$call_$set_imageThread$$branch$if$fun_initImageProcessor$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return imageThreadName
        }
        var state = imageThreadNameState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-\$init\$\$arg-0\$call-\$set-imageThread\$\$branch\$if\$fun-initImageProcessor\$class-ConfirmFragment", imageThreadName)
            imageThreadNameState = state
        }
        return state.value
    }

    /**
     * appendLog text in the onOptionsItemSelected branch that also sets resetCounterState to
     * false.
     */
    private var optionsItemLogMessage: String = "showCamera()"
    private var optionsItemLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$branch\$when\$fun-onOptionsItemSelected\$class-ConfirmFragment", offset = 9408)
    fun `String$arg_0$call_appendLog$branch$when$fun_onOptionsItemSelected$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return optionsItemLogMessage
        }
        var state = optionsItemLogMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-appendLog\$branch\$when\$fun-onOptionsItemSelected\$class-ConfirmFragment", optionsItemLogMessage)
            optionsItemLogMessageState = state
        }
        return state.value
    }

    /**
     * appendLog text in the stitch-more click listener, equal to two other holders but separate
     * from them.
     */
    private var stitchMoreLogMessage: String = "showCamera()"
    private var stitchMoreLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", offset = 22005)
    fun `String$arg_0$call_appendLog$fun_$anonymous$$arg_0$call_setOnClickListener$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return stitchMoreLogMessage
        }
        var state = stitchMoreLogMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", stitchMoreLogMessage)
            stitchMoreLogMessageState = state
        }
        return state.value
    }

    /**
     * First appendLog in startNewCaptureSession; the appendLog-1 call with "showCamera()" follows
     * it.
     */
    private var sessionDroppedLogMessage: String = "sessionDropped()"
    private var sessionDroppedLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$fun-startNewCaptureSession\$class-ConfirmFragment", offset = 48056)
    fun `String$arg_0$call_appendLog$fun_startNewCaptureSession$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return sessionDroppedLogMessage
        }
        var state = sessionDroppedLogMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-appendLog\$fun-startNewCaptureSession\$class-ConfirmFragment", sessionDroppedLogMessage)
            sessionDroppedLogMessageState = state
        }
        return state.value
    }

    /**
     * Second appendLog in startNewCaptureSession, numbered -1 in the key because it comes after
     * the first.
     */
    private var newSessionShowCameraLogMessage: String = "showCamera()"
    private var newSessionShowCameraLogMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog-1\$fun-startNewCaptureSession\$class-ConfirmFragment", offset = 48144)
    fun `String$arg_0$call_appendLog_1$fun_startNewCaptureSession$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return newSessionShowCameraLogMessage
        }
        var state = newSessionShowCameraLogMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-appendLog-1\$fun-startNewCaptureSession\$class-ConfirmFragment", newSessionShowCameraLogMessage)
            newSessionShowCameraLogMessageState = state
        }
        return state.value
    }

    /**
     * First argument of the d call in logConfirmFragmentSetUpTime. It is shared in value with the
     * overall-processing call, so both timing lines carry the same tag.
     */
    private var setUpTimeTag: String = "PHOTO_PROCESS"
    private var setUpTimeTagState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-d\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", offset = 12027)
    fun `String$arg_0$call_d$branch$if$fun_logConfirmFragmentSetUpTime$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return setUpTimeTag
        }
        var state = setUpTimeTagState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-d\$branch\$if\$fun-logConfirmFragmentSetUpTime\$class-ConfirmFragment", setUpTimeTag)
            setUpTimeTagState = state
        }
        return state.value
    }

    /**
     * First argument of the d call in logOverallProcessingTime, equal to the set-up timing tag.
     */
    private var overallTimeTag: String = "PHOTO_PROCESS"
    private var overallTimeTagState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-d\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", offset = 12696)
    fun `String$arg_0$call_d$branch$if$fun_logOverallProcessingTime$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return overallTimeTag
        }
        var state = overallTimeTagState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-d\$branch\$if\$fun-logOverallProcessingTime\$class-ConfirmFragment", overallTimeTag)
            overallTimeTagState = state
        }
        return state.value
    }

    /**
     * First argument of the d call in the delete confirmation callback, followed by the "delete
     * position: " text.
     */
    private var deleteTag: String = "MENU"
    private var deleteTagState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-d\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", offset = 37547)
    fun `String$arg_0$call_d$fun_$anonymous$$arg_3$call_askConfirm$fun_$anonymous$$arg_0$call_let$else$when$fun_delete$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return deleteTag
        }
        var state = deleteTagState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-d\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", deleteTag)
            deleteTagState = state
        }
        return state.value
    }

    /**
     * Per the key, the text is built as one part plus "(" plus a second part plus ")". Example:
     * parts A and 2 give "A(2)".
     */
    private var checkBottomOpen: String = "("
    private var checkBottomOpenState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$val-text\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-checkBottom\$class-ConfirmFragment", offset = 11297)
    fun `String$arg_0$call_plus$$this$call_plus$$this$call_plus$val_text$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_checkBottom$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return checkBottomOpen
        }
        var state = checkBottomOpenState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$\$this\$call-plus\$val-text\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-checkBottom\$class-ConfirmFragment", checkBottomOpen)
            checkBottomOpenState = state
        }
        return state.value
    }

    /**
     * Separator placed between the position number and the part that follows it in the menu title,
     * as in "1/3".
     */
    private var titleSeparator: String = "/"
    private var titleSeparatorState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-title\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", offset = 7422)
    fun `String$arg_0$call_plus$$this$call_plus$arg_0$call_$init$$val_title$fun_$anonymous$$arg_0$call_let$else$when_2$branch$if$fun_onPrepareOptionsMenu$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return titleSeparator
        }
        var state = titleSeparatorState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$arg-0\$call-\$init\$\$val-title\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when-2\$branch\$if\$fun-onPrepareOptionsMenu\$class-ConfirmFragment", titleSeparator)
            titleSeparatorState = state
        }
        return state.value
    }

    /**
     * Closing character appended last to the checkBottom text; it must stay paired with the
     * opening "(" holder.
     */
    private var checkBottomClose: String = ")"
    private var checkBottomCloseState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$val-text\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-checkBottom\$class-ConfirmFragment", offset = 11329)
    fun `String$arg_0$call_plus$val_text$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_checkBottom$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return checkBottomClose
        }
        var state = checkBottomCloseState
        if (state == null) {
            state = liveLiteral("String\$arg-0\$call-plus\$val-text\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-checkBottom\$class-ConfirmFragment", checkBottomClose)
            checkBottomCloseState = state
        }
        return state.value
    }

    private var deleteConfirmTitle: String = ""
    private var deleteConfirmTitleState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", offset = 37463)
    fun `String$arg_1$call_askConfirm$fun_$anonymous$$arg_0$call_let$else$when$fun_delete$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return deleteConfirmTitle
        }
        var state = deleteConfirmTitleState
        if (state == null) {
            state = liveLiteral("String\$arg-1\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", deleteConfirmTitle)
            deleteConfirmTitleState = state
        }
        return state.value
    }

    /**
     * Second argument of d in the image processor's error callback.
     */
    private var imageProcessingErrorMessage: String = "onPhotoProcessingError"
    private var imageProcessingErrorMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onImageProcessingError\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-imageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-initImageProcessor\$class-ConfirmFragment", offset = 43900)
    fun `String$arg_1$call_d$fun_onImageProcessingError$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_imageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_initImageProcessor$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return imageProcessingErrorMessage
        }
        var state = imageProcessingErrorMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-1\$call-d\$fun-onImageProcessingError\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-imageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-initImageProcessor\$class-ConfirmFragment", imageProcessingErrorMessage)
            imageProcessingErrorMessageState = state
        }
        return state.value
    }

    /**
     * Second argument of d in the image processor's finish callback.
     */
    private var imageProcessingFinishMessage: String = "onPhotoProcessingFinish"
    private var imageProcessingFinishMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onImageProcessingFinish\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-imageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-initImageProcessor\$class-ConfirmFragment", offset = 44435)
    fun `String$arg_1$call_d$fun_onImageProcessingFinish$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_imageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_initImageProcessor$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return imageProcessingFinishMessage
        }
        var state = imageProcessingFinishMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-1\$call-d\$fun-onImageProcessingFinish\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-imageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-initImageProcessor\$class-ConfirmFragment", imageProcessingFinishMessage)
            imageProcessingFinishMessageState = state
        }
        return state.value
    }

    /**
     * Second argument of d in the image processor's onRefreshBoxView callback.
     */
    private var refreshBoxViewMessage: String = "invalidateHUD"
    private var refreshBoxViewMessageState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onRefreshBoxView\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-imageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-initImageProcessor\$class-ConfirmFragment", offset = 43688)
    fun `String$arg_1$call_d$fun_onRefreshBoxView$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_imageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_initImageProcessor$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return refreshBoxViewMessage
        }
        var state = refreshBoxViewMessageState
        if (state == null) {
            state = liveLiteral("String\$arg-1\$call-d\$fun-onRefreshBoxView\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-imageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-initImageProcessor\$class-ConfirmFragment", refreshBoxViewMessage)
            refreshBoxViewMessageState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in the setUpViews submit path, equal to the submitOnClick value.
     */
    private var setUpViewsSubmitLogName: String = "btnSubmit"
    private var setUpViewsSubmitLogNameState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", offset = 22513)
    fun `String$arg_3$call_log$branch$if$fun_$anonymous$$arg_0$call_setOnClickListener_1$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return setUpViewsSubmitLogName
        }
        var state = setUpViewsSubmitLogNameState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", setUpViewsSubmitLogName)
            setUpViewsSubmitLogNameState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in submitOnClick, equal to the setUpViews submit value.
     */
    private var submitLogName: String = "btnSubmit"
    private var submitLogNameState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", offset = 45441)
    fun `String$arg_3$call_log$branch$if$fun_submitOnClick$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return submitLogName
        }
        var state = submitLogNameState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-submitOnClick\$class-ConfirmFragment", submitLogName)
            submitLogNameState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in the stitch-more click listener.
     */
    private var stitchMoreLogName: String = "buttonStitchMore"
    private var stitchMoreLogNameState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", offset = 21917)
    fun `String$arg_3$call_log$fun_$anonymous$$arg_0$call_setOnClickListener$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return stitchMoreLogName
        }
        var state = stitchMoreLogNameState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", stitchMoreLogName)
            stitchMoreLogNameState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in the third click listener of setUpViews.
     */
    private var closeLogName: String = "close"
    private var closeLogNameState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-2\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", offset = 22876)
    fun `String$arg_3$call_log$fun_$anonymous$$arg_0$call_setOnClickListener_2$fun_$anonymous$$arg_0$call_apply$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return closeLogName
        }
        var state = closeLogNameState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-2\$fun-\$anonymous\$\$arg-0\$call-apply\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-ConfirmFragment", closeLogName)
            closeLogNameState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in the confirm callback of askConfirm in delete. It is the text
     * "true", not a Boolean.
     */
    private var deleteConfirmedLogValue: String = "true"
    private var deleteConfirmedLogValueState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", offset = 37774)
    fun `String$arg_3$call_log$fun_$anonymous$$arg_3$call_askConfirm$fun_$anonymous$$arg_0$call_let$else$when$fun_delete$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return deleteConfirmedLogValue
        }
        var state = deleteConfirmedLogValueState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-3\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", deleteConfirmedLogValue)
            deleteConfirmedLogValueState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in the cancel callback of askConfirm in delete, the text counterpart
     * of the confirm value.
     */
    private var deleteCancelledLogValue: String = "false"
    private var deleteCancelledLogValueState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-4\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", offset = 38245)
    fun `String$arg_3$call_log$fun_$anonymous$$arg_4$call_askConfirm$fun_$anonymous$$arg_0$call_let$else$when$fun_delete$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return deleteCancelledLogValue
        }
        var state = deleteCancelledLogValueState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-\$anonymous\$\$arg-4\$call-askConfirm\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-delete\$class-ConfirmFragment", deleteCancelledLogValue)
            deleteCancelledLogValueState = state
        }
        return state.value
    }

    /**
     * Fourth argument of log in setUpAnalytics.
     */
    private var analyticsLogName: String = "submit"
    private var analyticsLogNameState: State<String>? = null

    @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-ConfirmFragment", offset = 12961)
    fun `String$arg_3$call_log$fun_setUpAnalytics$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return analyticsLogName
        }
        var state = analyticsLogNameState
        if (state == null) {
            state = liveLiteral("String\$arg-3\$call-log\$fun-setUpAnalytics\$class-ConfirmFragment", analyticsLogName)
            analyticsLogNameState = state
        }
        return state.value
    }

    /**
     * Status text for the if branch of setDocumentDetected. Blur and glare use the same pair, so
     * changing one pair alone makes the three differ.
     */
    private var documentDetectedStatus: String = "detected"
    private var documentDetectedStatusState: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch\$if\$val-status\$fun-setDocumentDetected\$class-ConfirmFragment", offset = 19317)
    fun `String$branch$if$val_status$fun_setDocumentDetected$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return documentDetectedStatus
        }
        var state = documentDetectedStatusState
        if (state == null) {
            state = liveLiteral("String\$branch\$if\$val-status\$fun-setDocumentDetected\$class-ConfirmFragment", documentDetectedStatus)
            documentDetectedStatusState = state
        }
        return state.value
    }

    /**
     * Status text for the if branch of setUpBlur.
     */
    private var blurDetectedStatus: String = "detected"
    private var blurDetectedStatusState: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch\$if\$val-status\$fun-setUpBlur\$class-ConfirmFragment", offset = 17592)
    fun `String$branch$if$val_status$fun_setUpBlur$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return blurDetectedStatus
        }
        var state = blurDetectedStatusState
        if (state == null) {
            state = liveLiteral("String\$branch\$if\$val-status\$fun-setUpBlur\$class-ConfirmFragment", blurDetectedStatus)
            blurDetectedStatusState = state
        }
        return state.value
    }

    /**
     * Status text for the if branch of setUpGlare.
     */
    private var glareDetectedStatus: String = "detected"
    private var glareDetectedStatusState: State<String>? = null

    @LiveLiteralInfo(key = "String\$branch\$if\$val-status\$fun-setUpGlare\$class-ConfirmFragment", offset = 18437)
    fun `String$branch$if$val_status$fun_setUpGlare$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return glareDetectedStatus
        }
        var state = glareDetectedStatusState
        if (state == null) {
            state = liveLiteral("String\$branch\$if\$val-status\$fun-setUpGlare\$class-ConfirmFragment", glareDetectedStatus)
            glareDetectedStatusState = state
        }
        return state.value
    }

    /**
     * Status text for the else branch of setDocumentDetected.
     */
    private var documentNotDetectedStatus: String = "not_detected"
    private var documentNotDetectedStatusState: State<String>? = null

    @LiveLiteralInfo(key = "String\$else\$if\$val-status\$fun-setDocumentDetected\$class-ConfirmFragment", offset = 19333)
    fun `String$else$if$val_status$fun_setDocumentDetected$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return documentNotDetectedStatus
        }
        var state = documentNotDetectedStatusState
        if (state == null) {
            state = liveLiteral("String\$else\$if\$val-status\$fun-setDocumentDetected\$class-ConfirmFragment", documentNotDetectedStatus)
            documentNotDetectedStatusState = state
        }
        return state.value
    }

    /**
     * Status text for the else branch of setUpBlur.
     */
    private var blurNotDetectedStatus: String = "not_detected"
    private var blurNotDetectedStatusState: State<String>? = null

    @LiveLiteralInfo(key = "String\$else\$if\$val-status\$fun-setUpBlur\$class-ConfirmFragment", offset = 17608)
    fun `String$else$if$val_status$fun_setUpBlur$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return blurNotDetectedStatus
        }
        var state = blurNotDetectedStatusState
        if (state == null) {
            state = liveLiteral("String\$else\$if\$val-status\$fun-setUpBlur\$class-ConfirmFragment", blurNotDetectedStatus)
            blurNotDetectedStatusState = state
        }
        return state.value
    }

    /**
     * Status text for the else branch of setUpGlare.
     */
    private var glareNotDetectedStatus: String = "not_detected"
    private var glareNotDetectedStatusState: State<String>? = null

    @LiveLiteralInfo(key = "String\$else\$if\$val-status\$fun-setUpGlare\$class-ConfirmFragment", offset = 18453)
    fun `String$else$if$val_status$fun_setUpGlare$class_ConfirmFragment`(): String {
        if (!isLiveLiteralsEnabled) {
            return glareNotDetectedStatus
        }
        var state = glareNotDetectedStatusState
        if (state == null) {
            state = liveLiteral("String\$else\$if\$val-status\$fun-setUpGlare\$class-ConfirmFragment", glareNotDetectedStatus)
            glareNotDetectedStatusState = state
        }
        return state.value
    }
}
