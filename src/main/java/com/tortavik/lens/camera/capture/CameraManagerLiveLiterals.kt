/*
 * Serves each literal value of the camera manager code through a getter that can be overridden at
 * run time. For every literal there is a pair of private fields: a plain default and a nullable
 * State cache. Each getter first checks isLiveLiteralsEnabled. If that flag is false, it returns
 * the plain default and never touches the cache. Otherwise the first call asks liveLiteral for a
 * State under the literal's fixed string key, seeded with the default, and stores it. Every later
 * call reuses the stored State and reads its current value, so no call order is needed beyond the
 * null check each getter already does.
 */
package com.tortavik.lens.camera.capture

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Opt-in is required because liveLiteral, isLiveLiteralsEnabled and the two annotations are marked
 * InternalComposeApi. The file annotation names the CameraManager.kt source that every key below
 * belongs to.
 */
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Sdk_ANDROID_master/samplesdk/src/main/java/com/tortavik/lens/camera/capture/CameraManager.kt")
object CameraManagerLiveLiterals {
  // Boolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager
  private var `torchOnBoolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`:
      Boolean =
    true

  // Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager
  private var `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`:
      Boolean =
    false

  // Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  private var `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      Boolean =
    true

  // Boolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  private var `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      Boolean =
    false

  // Boolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager
  private var `torchEnabledBoolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`:
      Boolean =
    true

  // Boolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager
  private var `imageProcessorBusyBoolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager`:
      Boolean =
    true

  // Boolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `streamFlagBoolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      Boolean =
    false

  // Boolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `fadeOutEnabledBoolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      Boolean =
    true

  // Float$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  private var `autoFocusXFloat$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      Float =
    1.0f

  // Float$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  private var `autoFocusCenterXFloat$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      Float =
    0.5f

  // Float$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  private var `autoFocusYFloat$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      Float =
    1.0f

  // Float$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  private var `autoFocusCenterYFloat$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      Float =
    0.5f

  // Int$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `captureWidthInt$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      Int =
    0

  // Int$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager
  private var `pixelMaskInt$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`:
      Int =
    0xff

  // Int$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  private var `millisPerSecondInt$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      Int =
    1000

  // Int$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  private var `timeLogFormatArgInt$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      Int =
    1

  // Int$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  private var `timeLogDetailArgInt$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      Int =
    1

  // Int$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager
  private var `planeProxyIndexInt$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager`:
      Int =
    0

  // Int$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `captureHeightInt$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      Int =
    0

  // Int$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  private var `compressQualityInt$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      Int =
    100

  // Int$class-CameraManager
  private var `bitDepthInt$class-CameraManager`: Int =
    8

  // Long$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager
  private var `delayMillisLong$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`:
      Long =
    500L

  // String$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `resolutionPrefixString$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      String =
    "Camera capture resolution "

  // String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  private var `photoTimingMessageString$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      String =
    "Taking a photo to process - Finished, time in seconds: "

  // String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  private var `cameraAnglePrefixString$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      String =
    "Device camera angle: "

  // String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  private var `photoTimingLogMessageString$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      String =
    "Taking a photo to process - Finished, time in seconds: "

  // String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  private var `cameraAngleLogPrefixString$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      String =
    "Device camera angle: "

  // String$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `cameraStatePrefixString$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      String =
    "Camera state: "

  // String$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  private var `errorPrefixString$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      String =
    "Error: "

  // String$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  private var `resolutionSeparatorString$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      String =
    "x"

  // String$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  private var `photoProcessTagString$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      String =
    "PHOTO_PROCESS"

  // String$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager
  private var `manualFocusUnsupportedString$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager`:
      String =
    "Can't do manual focus"

  // String$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager
  private var `cameraLoadErrorString$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`:
      String =
    "Unable to load camera"

  // String$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager
  private var `autoFocusUnsupportedString$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager`:
      String =
    "Can't do auto focus"

  // State<Boolean>
  private var `Boolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Boolean>
  private var `Boolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<Boolean>? =
    null

  // State<Float>
  private var `Float$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      State<Float>? =
    null

  // State<Float>
  private var `Float$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      State<Float>? =
    null

  // State<Float>
  private var `Float$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      State<Float>? =
    null

  // State<Float>
  private var `Float$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`:
      State<Float>? =
    null

  // State<Int>
  private var `Int$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      State<Int>? =
    null

  // State<Int>
  private var `Int$class-CameraManager`: State<Int>? =
    null

  // State<Long>
  private var `Long$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`:
      State<Long>? =
    null

  // State<String>
  private var `String$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`:
      State<String>? =
    null

  // State<String>
  private var `String$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager`:
      State<String>? =
    null

  // Boolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-0\$call-\$set-isTorchOn\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-runOnUiThread\$else\$when\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-\$init\$\$arg-1\$call-setAnalyzer\$fun-createUseCasesForCamera\$class-CameraManager",
    offset = 6301
  )
  /**
   * Returns the Boolean used where the key names a setter for isTorchOn, inside a runOnUiThread
   * block within the analyzer passed to setAnalyzer. The default is true. The annotation pairs
   * that key with offset 6301.
   */
  fun `Boolean$arg_0$call_$set_isTorchOn$$branch$if$fun_$anonymous$$arg_0$call_runOnUiThread$else$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_$init$$arg_1$call_setAnalyzer$fun_createUseCasesForCamera$class_CameraManager`(): Boolean {
    // The flag is read on every call rather than once, so switching live literals off makes this
    // return the plain default again even after a State has been cached.
    if (!isLiveLiteralsEnabled) return `torchOnBoolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
    // Copies the cache field into a local so the null check and the later use see the same
    // reference.
    val state = `Boolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
    // A null cache means this literal has not been looked up since the object was loaded, or live
    // literals were off for every earlier call.
    return (if (state == null) {
      // The key passed here must match the key in the annotation above byte for byte. The plain
      // default is the starting value handed to liveLiteral.
      val newState = liveLiteral(
        "Boolean\$arg-0\$call-\$set-isTorchOn\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-runOnUiThread\$else\$when\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-\$init\$\$arg-1\$call-setAnalyzer\$fun-createUseCasesForCamera\$class-CameraManager",
        `torchOnBoolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
      )
      // Storing the State lets the next call take the else branch and skip liveLiteral entirely.
      `Boolean$arg-0$call-$set-isTorchOn$$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager` = newState
      // The new State is also the value of the if expression, so its value is read below in the
      // same call that created it.
      newState
    } else {
      // Reused State from an earlier call; reading .value on it picks up any value it now holds
      // rather than the default.
      state
    }).value
  }

  // Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-0\$call-\$set-takingPhoto\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startCamera\$class-CameraManager",
    offset = 1477
  )
  /**
   * Returns the Boolean for the takingPhoto setter inside an apply block in startCamera. Its
   * default is false. The key text differs from the takePhoto site's only by the enclosing
   * function name, so the two are separate literals.
   */
  fun `Boolean$arg_0$call_$set_takingPhoto$$fun_$anonymous$$arg_0$call_apply$fun_startCamera$class_CameraManager`(): Boolean {
    // With live literals off, the result is always the plain default false.
    if (!isLiveLiteralsEnabled) return `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
    // The State cache for this key starts as null and is only ever set by this getter.
    val state = `Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
    // First lookup path. Once the field is set, this branch is not taken again, because nothing in
    // this object resets the field to null.
    return (if (state == null) {
      // The key carries the startCamera path. That distinguishes it from the two other takingPhoto
      // keys, whose paths run through takePhoto.
      val newState = liveLiteral(
        "Boolean\$arg-0\$call-\$set-takingPhoto\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startCamera\$class-CameraManager",
        `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
      )
      // Caches the State under this getter's own field. Writing it into another literal's field
      // would make that getter return this literal's value.
      `Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager` = newState
      newState
    } else {
      // Returns the cached State, whose value is read in the expression that closes the if.
      state
    }).value
  }

  // Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-0\$call-\$set-takingPhoto\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
    offset = 17289
  )
  /**
   * Returns the Boolean for the takingPhoto setter in takePhoto's apply block, with a default of
   * true. It pairs with the false default used on the startCamera path and on the onError path.
   */
  fun `Boolean$arg_0$call_$set_takingPhoto$$fun_$anonymous$$arg_0$call_apply$fun_takePhoto$class_CameraManager`(): Boolean {
    // Plain default path; true is returned without creating any State.
    if (!isLiveLiteralsEnabled) return `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // The local holds either null or the State created by an earlier call through this getter.
    val state = `Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // The if/else is an expression whose result is a State, and .value is applied to whichever
    // branch produced it.
    return (if (state == null) {
      // The key string is escaped with backslashes so that the dollar signs stay literal instead
      // of starting templates. The runtime key therefore reads exactly like the annotation's key.
      val newState = liveLiteral(
        "Boolean\$arg-0\$call-\$set-takingPhoto\$\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
        `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
      )
      // Assignment happens before returning, so a concurrent reader sees either null or a complete
      // State.
      `Boolean$arg-0$call-$set-takingPhoto$$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Boolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-0\$call-\$set-takingPhoto\$\$fun-onError\$class-\$no-name-provided\$\$arg-1\$call-takePicture\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
    offset = 19174
  )
  /**
   * Returns the Boolean for the takingPhoto setter inside onError, in the object passed as the
   * second argument to takePicture. Its default is false. Its offset, 19174, sits next to the
   * error prefix getter's offset, 19276, which shares the same onError path.
   */
  fun `Boolean$arg_0$call_$set_takingPhoto$$fun_onError$class_$no_name_provided$$arg_1$call_takePicture$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_$anonymous$$arg_0$call_apply$fun_takePhoto$class_CameraManager`(): Boolean {
    // Disabled path, returning false.
    if (!isLiveLiteralsEnabled) return `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // The cache field for the onError site is independent of the two other takingPhoto caches.
    // Overriding one of them leaves the others at their own values.
    val state = `Boolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Null here just means not yet looked up. It is not an error case.
    return (if (state == null) {
      // The key includes the text no-name-provided, exactly as it appears in the annotation. It is
      // kept verbatim because the lookup is by exact string.
      val newState = liveLiteral(
        "Boolean\$arg-0\$call-\$set-takingPhoto\$\$fun-onError\$class-\$no-name-provided\$\$arg-1\$call-takePicture\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
        `takingPhotoBoolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
      )
      // After this store, later calls never reach liveLiteral for this key.
      `Boolean$arg-0$call-$set-takingPhoto$$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Boolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-0\$call-enableTorch\$else\$when\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-runOnUiThread\$else\$when\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-\$init\$\$arg-1\$call-setAnalyzer\$fun-createUseCasesForCamera\$class-CameraManager",
    offset = 6251
  )
  /**
   * Returns the Boolean argument for enableTorch in the same runOnUiThread block as the isTorchOn
   * setter. Its default is true. Its offset, 6251, is just below the isTorchOn literal's 6301, and
   * each has its own key and cache.
   */
  fun `Boolean$arg_0$call_enableTorch$else$when$branch$if$fun_$anonymous$$arg_0$call_runOnUiThread$else$when$branch$if$branch$if$fun_$anonymous$$arg_0$call_$init$$arg_1$call_setAnalyzer$fun_createUseCasesForCamera$class_CameraManager`(): Boolean {
    // Off path returns true directly.
    if (!isLiveLiteralsEnabled) return `torchEnabledBoolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
    // Same-key lookups always go through this one field. No other getter reads or writes it.
    val state = `Boolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
    // Lazy creation: a State exists only for literals that have actually been read while live
    // literals were on.
    return (if (state == null) {
      // Supplies the true default as the State's initial value.
      val newState = liveLiteral(
        "Boolean\$arg-0\$call-enableTorch\$else\$when\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-runOnUiThread\$else\$when\$branch\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-\$init\$\$arg-1\$call-setAnalyzer\$fun-createUseCasesForCamera\$class-CameraManager",
        `torchEnabledBoolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
      )
      // Keeps the State for reuse on later calls.
      `Boolean$arg-0$call-enableTorch$else$when$branch$if$fun-$anonymous$$arg-0$call-runOnUiThread$else$when$branch$if$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Boolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-0\$call-setImageProcessorBusy\$fun-checkSelectedDocumentType\$class-CameraManager",
    offset = 9177
  )
  /**
   * Returns the Boolean argument to setImageProcessorBusy in checkSelectedDocumentType, defaulting
   * to true. The key path has no nested lambdas, so the key is much shorter than the analyzer
   * ones.
   */
  fun `Boolean$arg_0$call_setImageProcessorBusy$fun_checkSelectedDocumentType$class_CameraManager`(): Boolean {
    // Plain default true when the feature flag is off.
    if (!isLiveLiteralsEnabled) return `imageProcessorBusyBoolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager`
    // Local copy of the cache used for the null test.
    val state = `Boolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager`
    // Only the first enabled call creates the State.
    return (if (state == null) {
      // Looks up or creates the State under this key, starting from true.
      val newState = liveLiteral(
        "Boolean\$arg-0\$call-setImageProcessorBusy\$fun-checkSelectedDocumentType\$class-CameraManager",
        `imageProcessorBusyBoolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager`
      )
      // Stores the State so repeated calls return the same object's value.
      `Boolean$arg-0$call-setImageProcessorBusy$fun-checkSelectedDocumentType$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Boolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 4402
  )
  /**
   * Returns the Boolean used as the second operand of an equality test in
   * handleCameraStreamStates' observe callback, defaulting to false. The EQEQ and cond parts of
   * the key place it in an if condition.
   */
  fun `Boolean$arg_1$call_EQEQ$cond$if$branch$if$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): Boolean {
    // Off path gives false, so the equality compares against false.
    if (!isLiveLiteralsEnabled) return `streamFlagBoolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Cached State for the comparison literal, or null before the first enabled call.
    val state = `Boolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // With live literals on, a changed State value changes which side of the if the caller takes
    // on its next evaluation, because the value is re-read on every call.
    return (if (state == null) {
      // Creates the State with false as its starting value.
      val newState = liveLiteral(
        "Boolean\$arg-1\$call-EQEQ\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `streamFlagBoolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Caches it in this literal's field.
      `Boolean$arg-1$call-EQEQ$cond$if$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Boolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "Boolean\$arg-2\$call-startFadeOutAnimation\$fun-\$anonymous\$\$arg-0\$call-apply\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 4746
  )
  /**
   * Returns the Boolean passed as the third argument, index 2, to startFadeOutAnimation within the
   * same observe callback. The default is true. Its offset, 4746, falls between the comparison
   * literal's 4402 and the capture size literals near 4965.
   */
  fun `Boolean$arg_2$call_startFadeOutAnimation$fun_$anonymous$$arg_0$call_apply$branch$if$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): Boolean {
    // Returns true when live literals are off.
    if (!isLiveLiteralsEnabled) return `fadeOutEnabledBoolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Reads the cache for the fade-out literal.
    val state = `Boolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // The null check makes creation happen once per key.
    return (if (state == null) {
      // Starts the State at true.
      val newState = liveLiteral(
        "Boolean\$arg-2\$call-startFadeOutAnimation\$fun-\$anonymous\$\$arg-0\$call-apply\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `fadeOutEnabledBoolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Keeps the State so the next call skips liveLiteral.
      `Boolean$arg-2$call-startFadeOutAnimation$fun-$anonymous$$arg-0$call-apply$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Float$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  @LiveLiteralInfo(
    key = "Float\$arg-0\$call-\$init\$\$\$this\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
    offset = 7244
  )
  /**
   * Returns the first Float argument to the constructor whose result is the receiver of
   * createPoint in startAutoFocusing. The default is 1.0f. The offsets 7244 and 7248 for the two
   * constructor arguments come just before 7277 and 7282 for createPoint's own arguments.
   */
  fun `Float$arg_0$call_$init$$$this$call_createPoint$val_autoFocusPoint$fun_startAutoFocusing$class_CameraManager`(): Float {
    // Off path returns 1.0f.
    if (!isLiveLiteralsEnabled) return `autoFocusXFloat$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Cache for the constructor's first argument. It is separate from the second argument's cache
    // even though both defaults are 1.0f.
    val state = `Float$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Each of the four Float literals for autoFocusPoint creates its State independently on first
    // use.
    return (if (state == null) {
      // The Float default is boxed into a State of Float. The getter's Float return type unboxes
      // the value read from it.
      val newState = liveLiteral(
        "Float\$arg-0\$call-\$init\$\$\$this\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
        `autoFocusXFloat$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
      )
      // Stores the Float State for reuse.
      `Float$arg-0$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Float$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  @LiveLiteralInfo(
    key = "Float\$arg-0\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
    offset = 7277
  )
  /**
   * Returns the first Float argument of createPoint itself, with a default of 0.5f. With the
   * constructor defaults at 1.0f, this is half of that first constructor argument, 0.5 / 1.0.
   */
  fun `Float$arg_0$call_createPoint$val_autoFocusPoint$fun_startAutoFocusing$class_CameraManager`(): Float {
    // Returns 0.5f when disabled.
    if (!isLiveLiteralsEnabled) return `autoFocusCenterXFloat$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Cache for createPoint's first argument.
    val state = `Float$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // First enabled call goes into this branch.
    return (if (state == null) {
      // Seeds the State with 0.5f.
      val newState = liveLiteral(
        "Float\$arg-0\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
        `autoFocusCenterXFloat$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
      )
      // Keeps it so both createPoint arguments can be changed separately and still persist across
      // calls.
      `Float$arg-0$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Float$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  @LiveLiteralInfo(
    key = "Float\$arg-1\$call-\$init\$\$\$this\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
    offset = 7248
  )
  /**
   * Returns the second constructor argument, defaulting to 1.0f, under a key that differs from the
   * first argument's only by arg-1 in place of arg-0.
   */
  fun `Float$arg_1$call_$init$$$this$call_createPoint$val_autoFocusPoint$fun_startAutoFocusing$class_CameraManager`(): Float {
    // Off path returns 1.0f.
    if (!isLiveLiteralsEnabled) return `autoFocusYFloat$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Separate cache, so the two 1.0f literals can diverge once either is overridden.
    val state = `Float$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Null only until the first enabled lookup.
    return (if (state == null) {
      // Starts from 1.0f.
      val newState = liveLiteral(
        "Float\$arg-1\$call-\$init\$\$\$this\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
        `autoFocusYFloat$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
      )
      // Caches under the arg-1 field.
      `Float$arg-1$call-$init$$$this$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Float$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager
  @LiveLiteralInfo(
    key = "Float\$arg-1\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
    offset = 7282
  )
  /**
   * Returns createPoint's second argument, defaulting to 0.5f. Together with the first argument,
   * the pair is (0.5f, 0.5f) against a (1.0f, 1.0f) constructor.
   */
  fun `Float$arg_1$call_createPoint$val_autoFocusPoint$fun_startAutoFocusing$class_CameraManager`(): Float {
    // Off path returns 0.5f.
    if (!isLiveLiteralsEnabled) return `autoFocusCenterYFloat$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Cache for createPoint's second argument.
    val state = `Float$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
    // Creation happens here once.
    return (if (state == null) {
      // Starts the State at 0.5f.
      val newState = liveLiteral(
        "Float\$arg-1\$call-createPoint\$val-autoFocusPoint\$fun-startAutoFocusing\$class-CameraManager",
        `autoFocusCenterYFloat$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager`
      )
      // Stores it for later calls.
      `Float$arg-1$call-createPoint$val-autoFocusPoint$fun-startAutoFocusing$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-0\$call-\$init\$\$branch\$when\$val-captureSize\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 4965
  )
  /**
   * Returns the first Int argument to a constructor in a when branch that computes captureSize in
   * the observe callback, defaulting to 0. The second argument at 717 also defaults to 0, so that
   * branch builds a 0 by 0 value unless overridden.
   */
  fun `Int$arg_0$call_$init$$branch$when$val_captureSize$branch$if$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): Int {
    // Off path returns 0.
    if (!isLiveLiteralsEnabled) return `captureWidthInt$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Cache for the width-position argument.
    val state = `Int$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Null means not created yet.
    return (if (state == null) {
      // The State starts at 0.
      val newState = liveLiteral(
        "Int\$arg-0\$call-\$init\$\$branch\$when\$val-captureSize\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `captureWidthInt$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Caches the State.
      `Int$arg-0$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-0\$call-and\$fun-\$anonymous\$\$arg-0\$call-map\$val-pixels\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-\$init\$\$arg-1\$call-setAnalyzer\$fun-createUseCasesForCamera\$class-CameraManager",
    offset = 5995
  )
  /**
   * Returns the Int used as the argument of an and call inside a map that builds pixels in the
   * analyzer. The default is 0xff. Kotlin's x and 0xff keeps only the low eight bits, so 0x1A3 and
   * 0xff gives 0xA3 and a negative byte value of -1 widened to Int becomes 255.
   */
  fun `Int$arg_0$call_and$fun_$anonymous$$arg_0$call_map$val_pixels$branch$if$fun_$anonymous$$arg_0$call_$init$$arg_1$call_setAnalyzer$fun_createUseCasesForCamera$class_CameraManager`(): Int {
    // Off path returns 0xff.
    if (!isLiveLiteralsEnabled) return `pixelMaskInt$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
    // Cache for the mask literal.
    val state = `Int$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
    // First enabled call creates it.
    return (if (state == null) {
      // Starts the State at 0xff. Overriding it changes which bits the and keeps on every later
      // call.
      val newState = liveLiteral(
        "Int\$arg-0\$call-and\$fun-\$anonymous\$\$arg-0\$call-map\$val-pixels\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-\$init\$\$arg-1\$call-setAnalyzer\$fun-createUseCasesForCamera\$class-CameraManager",
        `pixelMaskInt$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager`
      )
      // Stores the mask State.
      `Int$arg-0$call-and$fun-$anonymous$$arg-0$call-map$val-pixels$branch$if$fun-$anonymous$$arg-0$call-$init$$arg-1$call-setAnalyzer$fun-createUseCasesForCamera$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-0\$call-div\$val-totalTime\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
    offset = 19562
  )
  /**
   * Returns the Int used as the argument to div when computing totalTime in logTimePhoto,
   * defaulting to 1000. A value of 0 would reach that division unchanged, because nothing here
   * checks the range.
   */
  fun `Int$arg_0$call_div$val_totalTime$fun_$anonymous$$arg_0$call_apply$fun_logTimePhoto$class_CameraManager`(): Int {
    // Off path returns 1000.
    if (!isLiveLiteralsEnabled) return `millisPerSecondInt$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Cache for the divisor literal.
    val state = `Int$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Created lazily, like every other literal here.
    return (if (state == null) {
      // Seeds the State with 1000.
      val newState = liveLiteral(
        "Int\$arg-0\$call-div\$val-totalTime\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
        `millisPerSecondInt$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
      )
      // Keeps the divisor State.
      `Int$arg-0$call-div$val-totalTime$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
    offset = 19759
  )
  /**
   * Returns the Int passed as the first argument of the format call inside the appendLog message
   * in logTimePhoto, defaulting to 1. The log call at 677 uses its own literal with the same
   * default.
   */
  fun `Int$arg_0$call_format$1$str$arg_0$call_appendLog$fun_$anonymous$$arg_0$call_apply$fun_logTimePhoto$class_CameraManager`(): Int {
    // Off path returns 1.
    if (!isLiveLiteralsEnabled) return `timeLogFormatArgInt$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Cache for the appendLog format argument.
    val state = `Int$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Null until first enabled use.
    return (if (state == null) {
      // Starts at 1.
      val newState = liveLiteral(
        "Int\$arg-0\$call-format\$1\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
        `timeLogFormatArgInt$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
      )
      // Stores it separately from the matching log literal.
      `Int$arg-0$call-format$1$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
    offset = 19972
  )
  /**
   * Returns the Int passed as the first argument of the format call inside the second argument of
   * d in logTimePhoto, defaulting to 1. Because it has its own key, changing it does not change
   * the appendLog literal above.
   */
  fun `Int$arg_0$call_format$1$str$arg_1$call_d$fun_$anonymous$$arg_0$call_apply$fun_logTimePhoto$class_CameraManager`(): Int {
    // Off path returns 1.
    if (!isLiveLiteralsEnabled) return `timeLogDetailArgInt$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Cache for the d call's format argument.
    val state = `Int$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // First enabled call creates it.
    return (if (state == null) {
      // Starts at 1.
      val newState = liveLiteral(
        "Int\$arg-0\$call-format\$1\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
        `timeLogDetailArgInt$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
      )
      // Caches the State.
      `Int$arg-0$call-format$1$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-0\$call-get\$val-planeProxy\$fun-imageProxyToByteArray\$class-CameraManager",
    offset = 21348
  )
  /**
   * Returns the Int index passed to get when reading planeProxy in imageProxyToByteArray,
   * defaulting to 0. Whether a given index exists depends on the list it is applied to, and this
   * getter does not check it.
   */
  fun `Int$arg_0$call_get$val_planeProxy$fun_imageProxyToByteArray$class_CameraManager`(): Int {
    // Off path returns 0.
    if (!isLiveLiteralsEnabled) return `planeProxyIndexInt$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager`
    // Cache for the index literal.
    val state = `Int$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager`
    // Created on the first enabled call.
    return (if (state == null) {
      // Starts at 0.
      val newState = liveLiteral(
        "Int\$arg-0\$call-get\$val-planeProxy\$fun-imageProxyToByteArray\$class-CameraManager",
        `planeProxyIndexInt$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager`
      )
      // Stores the index State.
      `Int$arg-0$call-get$val-planeProxy$fun-imageProxyToByteArray$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-1\$call-\$init\$\$branch\$when\$val-captureSize\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 4968
  )
  /**
   * Returns the second Int argument of the captureSize constructor in the same when branch as 597,
   * defaulting to 0. Its offset, 4968, is three past the first argument's 4965.
   */
  fun `Int$arg_1$call_$init$$branch$when$val_captureSize$branch$if$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): Int {
    // Off path returns 0.
    if (!isLiveLiteralsEnabled) return `captureHeightInt$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Cache for the second argument, which is independent of the first.
    val state = `Int$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Null until first enabled use.
    return (if (state == null) {
      // Starts at 0.
      val newState = liveLiteral(
        "Int\$arg-1\$call-\$init\$\$branch\$when\$val-captureSize\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `captureHeightInt$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Keeps the State.
      `Int$arg-1$call-$init$$branch$when$val-captureSize$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "Int\$arg-1\$call-compress\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
    offset = 17717
  )
  /**
   * Returns the Int passed as the second argument to compress in takePhoto, defaulting to 100.
   */
  fun `Int$arg_1$call_compress$fun_$anonymous$$arg_0$call_let$else$when$branch$if$fun_$anonymous$$arg_0$call_apply$fun_takePhoto$class_CameraManager`(): Int {
    // Off path returns 100.
    if (!isLiveLiteralsEnabled) return `compressQualityInt$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Cache for the compress argument.
    val state = `Int$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // First enabled call creates it.
    return (if (state == null) {
      // Starts at 100.
      val newState = liveLiteral(
        "Int\$arg-1\$call-compress\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
        `compressQualityInt$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
      )
      // Stores the State.
      `Int$arg-1$call-compress$fun-$anonymous$$arg-0$call-let$else$when$branch$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager` = newState
      newState
    } else {
      state
    }).value
  }

  // Int$class-CameraManager
  @LiveLiteralInfo(key = "Int\$class-CameraManager", offset = -1)
  fun `Int$class_CameraManager`(): Int {
    // Backs a literal whose key names only the class, with no function path. The annotation
    // records offset -1 for it. The default is 8, and it follows the same enabled check and
    // caching as the other getters.
    if (!isLiveLiteralsEnabled) return `bitDepthInt$class-CameraManager`
    // Cache for the class-level literal.
    val state = `Int$class-CameraManager`
    // Null until the first enabled lookup.
    return (if (state == null) {
      // The key passed here is the short class-level key.
      val newState = liveLiteral("Int\$class-CameraManager", `bitDepthInt$class-CameraManager`)
      // Stores it.
      `Int$class-CameraManager` = newState
      // The new State is read in this same call.
      newState
    } else {
      // Later calls return this cached State.
      state
    }).value
  }

  // Long$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager
  @LiveLiteralInfo(
    key = "Long\$arg-0\$call-sleep\$fun-\$anonymous\$\$arg-0\$call-run\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when-1\$try\$fun-\$anonymous\$\$arg-0\$call-addListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startCamera\$class-CameraManager",
    offset = 2663
  )
  /**
   * Returns the Long passed to sleep in a run block nested inside the addListener callback in
   * startCamera, defaulting to 500L. It is returned as Long, so the sleep duration it supplies is
   * 500 with no conversion here.
   */
  fun `Long$arg_0$call_sleep$fun_$anonymous$$arg_0$call_run$fun_$anonymous$$arg_0$call_run$branch$when_1$try$fun_$anonymous$$arg_0$call_addListener$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_apply$fun_startCamera$class_CameraManager`(): Long {
    // Off path returns 500L.
    if (!isLiveLiteralsEnabled) return `delayMillisLong$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
    // Cache for the sleep duration.
    val state = `Long$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
    // First enabled call creates the State.
    return (if (state == null) {
      // Starts the State at 500L.
      val newState = liveLiteral(
        "Long\$arg-0\$call-sleep\$fun-\$anonymous\$\$arg-0\$call-run\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when-1\$try\$fun-\$anonymous\$\$arg-0\$call-addListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startCamera\$class-CameraManager",
        `delayMillisLong$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
      )
      // This assignment wraps onto two lines only because of the long field name. It still stores
      // into the sleep literal's own cache.
      `Long$arg-0$call-sleep$fun-$anonymous$$arg-0$call-run$fun-$anonymous$$arg-0$call-run$branch$when-1$try$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager` =
        newState
      // Returns the new State to be read.
      newState
    } else {
      // Reuses the cached Long State.
      state
    }).value
  }

  // String$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 5044
  )
  /**
   * Returns part 0 of a string template passed to appendLog in handleCameraStreamStates, "Camera
   * capture resolution ". Part 2 of the same template, "x", comes from 942. With values a and b
   * between and after them, the logged text reads "Camera capture resolution axb".
   */
  fun `String$0$str$arg_0$call_appendLog$branch$if$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): String {
    // Off path returns the plain prefix.
    if (!isLiveLiteralsEnabled) return `resolutionPrefixString$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Cache for the prefix State.
    val state = `String$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // First enabled call creates it.
    return (if (state == null) {
      // Starts with the prefix text, trailing space included.
      val newState = liveLiteral(
        "String\$0\$str\$arg-0\$call-appendLog\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `resolutionPrefixString$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Stores it.
      `String$0$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` =
        newState
      // New State is read now.
      newState
    } else {
      // Reused State on later calls.
      state
    }).value
  }

  // String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
    offset = 19685
  )
  /**
   * Returns part 0 of the appendLog template in logTimePhoto. Its text is identical to the d
   * call's literal at 856, but under a different key, so the two can be overridden separately.
   */
  fun `String$0$str$arg_0$call_appendLog$fun_$anonymous$$arg_0$call_apply$fun_logTimePhoto$class_CameraManager`(): String {
    // Off path returns the message prefix.
    if (!isLiveLiteralsEnabled) return `photoTimingMessageString$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Cache for the appendLog message.
    val state = `String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Created on the first enabled call.
    return (if (state == null) {
      // Seeds the State with the message text.
      val newState = liveLiteral(
        "String\$0\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
        `photoTimingMessageString$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
      )
      // Keeps the State.
      `String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager` =
        newState
      // Returns it for reading.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
    offset = 18157
  )
  /**
   * Returns part 0 of the appendLog template under takePhoto's onError-free else branch, "Device
   * camera angle: ". Its twin for the d call is at 877.
   */
  fun `String$0$str$arg_0$call_appendLog$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_$anonymous$$arg_0$call_apply$fun_takePhoto$class_CameraManager`(): String {
    // Off path returns the prefix.
    if (!isLiveLiteralsEnabled) return `cameraAnglePrefixString$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // The long field name pushes the right-hand side onto the next line. It is still a single read
    // of the cache.
    val state =
      `String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Null check decides whether to create.
    return (if (state == null) {
      // Starts with the angle prefix.
      val newState = liveLiteral(
        "String\$0\$str\$arg-0\$call-appendLog\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
        `cameraAnglePrefixString$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
      )
      // Stores it.
      `String$0$str$arg-0$call-appendLog$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager` =
        newState
      // Returns the new State.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
    offset = 19898
  )
  /**
   * Returns part 0 of the second argument to d in logTimePhoto, with the same text as 813's
   * literal. The tag for that same d call comes from 963.
   */
  fun `String$0$str$arg_1$call_d$fun_$anonymous$$arg_0$call_apply$fun_logTimePhoto$class_CameraManager`(): String {
    // Off path returns the text.
    if (!isLiveLiteralsEnabled) return `photoTimingLogMessageString$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Cache for this log message.
    val state = `String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Created on the first enabled call.
    return (if (state == null) {
      // Seeds the State with the message.
      val newState = liveLiteral(
        "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
        `photoTimingLogMessageString$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
      )
      // Caches it.
      `String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager` =
        newState
      // Returns it.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
    offset = 18079
  )
  /**
   * Returns part 0 of the second argument to d in the same takePhoto branch as 834, "Device camera
   * angle: ", under its own key.
   */
  fun `String$0$str$arg_1$call_d$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_$anonymous$$arg_0$call_apply$fun_takePhoto$class_CameraManager`(): String {
    // Off path returns the prefix.
    if (!isLiveLiteralsEnabled) return `cameraAngleLogPrefixString$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Single read of the cache, split over two lines.
    val state =
      `String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Null triggers creation.
    return (if (state == null) {
      // Starts with the prefix text.
      val newState = liveLiteral(
        "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
        `cameraAngleLogPrefixString$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
      )
      // Stores it.
      `String$0$str$arg-1$call-d$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager` =
        newState
      // Returns the new State.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 4257
  )
  /**
   * Returns part 0 of the second argument to d in handleCameraStreamStates' observe callback,
   * "Camera state: ". Its offset, 4257, is the lowest among the literals in that callback.
   */
  fun `String$0$str$arg_1$call_d$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): String {
    // Off path returns the prefix.
    if (!isLiveLiteralsEnabled) return `cameraStatePrefixString$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Cache for the state prefix.
    val state = `String$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Created once.
    return (if (state == null) {
      // Seeds the State.
      val newState = liveLiteral(
        "String\$0\$str\$arg-1\$call-d\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `cameraStatePrefixString$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Caches it.
      `String$0$str$arg-1$call-d$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` =
        newState
      // Returns it.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$0\$str\$arg-1\$call-e\$fun-onError\$class-\$no-name-provided\$\$arg-1\$call-takePicture\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
    offset = 19276
  )
  /**
   * Returns part 0 of the error message passed to e inside onError in takePhoto, "Error: ". It
   * sits on the same path as the takingPhoto literal at 417.
   */
  fun `String$0$str$arg_1$call_e$fun_onError$class_$no_name_provided$$arg_1$call_takePicture$fun_$anonymous$$arg_0$call_let$else$when$else$if$fun_$anonymous$$arg_0$call_apply$fun_takePhoto$class_CameraManager`(): String {
    // Off path returns the prefix.
    if (!isLiveLiteralsEnabled) return `errorPrefixString$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Single cache read, split over two lines.
    val state =
      `String$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
    // Null triggers creation.
    return (if (state == null) {
      // Seeds the State with "Error: ".
      val newState = liveLiteral(
        "String\$0\$str\$arg-1\$call-e\$fun-onError\$class-\$no-name-provided\$\$arg-1\$call-takePicture\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$else\$if\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-takePhoto\$class-CameraManager",
        `errorPrefixString$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager`
      )
      // Stores it.
      `String$0$str$arg-1$call-e$fun-onError$class-$no-name-provided$$arg-1$call-takePicture$fun-$anonymous$$arg-0$call-let$else$when$else$if$fun-$anonymous$$arg-0$call-apply$fun-takePhoto$class-CameraManager` =
        newState
      // Returns the new State.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$2\$str\$arg-0\$call-appendLog\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
    offset = 5090
  )
  /**
   * Returns part 2 of the resolution template, "x". It is a separate literal from part 0 at 792,
   * so the separator can be changed without touching the prefix.
   */
  fun `String$2$str$arg_0$call_appendLog$branch$if$fun_$anonymous$$arg_1$call_observe$fun_$anonymous$$arg_0$call_apply$fun_handleCameraStreamStates$class_CameraManager`(): String {
    // Off path returns "x".
    if (!isLiveLiteralsEnabled) return `resolutionSeparatorString$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Cache for the separator.
    val state = `String$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
    // Created once.
    return (if (state == null) {
      // Seeds the State with "x".
      val newState = liveLiteral(
        "String\$2\$str\$arg-0\$call-appendLog\$branch\$if\$fun-\$anonymous\$\$arg-1\$call-observe\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-handleCameraStreamStates\$class-CameraManager",
        `resolutionSeparatorString$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager`
      )
      // Caches it.
      `String$2$str$arg-0$call-appendLog$branch$if$fun-$anonymous$$arg-1$call-observe$fun-$anonymous$$arg-0$call-apply$fun-handleCameraStreamStates$class-CameraManager` =
        newState
      // Returns it.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$arg-0\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
    offset = 19865
  )
  /**
   * Returns the first argument to d in logTimePhoto, "PHOTO_PROCESS". It is the tag for the
   * message supplied by 856.
   */
  fun `String$arg_0$call_d$fun_$anonymous$$arg_0$call_apply$fun_logTimePhoto$class_CameraManager`(): String {
    // Off path returns the tag.
    if (!isLiveLiteralsEnabled) return `photoProcessTagString$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Cache for the tag.
    val state = `String$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
    // Created on the first enabled call.
    return (if (state == null) {
      // Seeds the State with the tag.
      val newState = liveLiteral(
        "String\$arg-0\$call-d\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-logTimePhoto\$class-CameraManager",
        `photoProcessTagString$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager`
      )
      // Stores it.
      `String$arg-0$call-d$fun-$anonymous$$arg-0$call-apply$fun-logTimePhoto$class-CameraManager` =
        newState
      // Returns it.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$arg-1\$call-e\$catch\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnTouchListener\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startFocusOnClick\$class-CameraManager",
    offset = 8889
  )
  /**
   * Returns the message passed as the second argument to e in a catch block inside the
   * setOnTouchListener callback in startFocusOnClick, "Can't do manual focus".
   */
  fun `String$arg_1$call_e$catch$branch$if$fun_$anonymous$$arg_0$call_setOnTouchListener$fun_$anonymous$$arg_0$call_apply$fun_startFocusOnClick$class_CameraManager`(): String {
    // Off path returns the message.
    if (!isLiveLiteralsEnabled) return `manualFocusUnsupportedString$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager`
    // Single cache read, split over two lines.
    val state =
      `String$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager`
    // Null triggers creation.
    return (if (state == null) {
      // Seeds the State with the message.
      val newState = liveLiteral(
        "String\$arg-1\$call-e\$catch\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnTouchListener\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startFocusOnClick\$class-CameraManager",
        `manualFocusUnsupportedString$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager`
      )
      // Caches it.
      `String$arg-1$call-e$catch$branch$if$fun-$anonymous$$arg-0$call-setOnTouchListener$fun-$anonymous$$arg-0$call-apply$fun-startFocusOnClick$class-CameraManager` =
        newState
      // Returns it.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$arg-1\$call-e\$catch\$fun-\$anonymous\$\$arg-0\$call-addListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startCamera\$class-CameraManager",
    offset = 2962
  )
  /**
   * Returns the message passed as the second argument to e in the catch block of the addListener
   * callback in startCamera, "Unable to load camera". It is on the same callback path as the sleep
   * literal at 771.
   */
  fun `String$arg_1$call_e$catch$fun_$anonymous$$arg_0$call_addListener$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_apply$fun_startCamera$class_CameraManager`(): String {
    // Off path returns the message.
    if (!isLiveLiteralsEnabled) return `cameraLoadErrorString$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
    // Single cache read, split over two lines.
    val state =
      `String$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
    // Null triggers creation.
    return (if (state == null) {
      // Seeds the State with the message.
      val newState = liveLiteral(
        "String\$arg-1\$call-e\$catch\$fun-\$anonymous\$\$arg-0\$call-addListener\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-startCamera\$class-CameraManager",
        `cameraLoadErrorString$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager`
      )
      // Stores it.
      `String$arg-1$call-e$catch$fun-$anonymous$$arg-0$call-addListener$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-apply$fun-startCamera$class-CameraManager` =
        newState
      // Returns the new State.
      newState
    } else {
      // Later calls reuse it.
      state
    }).value
  }

  // String$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager
  @LiveLiteralInfo(
    key = "String\$arg-1\$call-e\$catch\$fun-startAutoFocusing\$class-CameraManager",
    offset = 7722
  )
  /**
   * Returns the message passed as the second argument to e in the catch block of
   * startAutoFocusing, "Can't do auto focus". Its offset, 7722, follows the autoFocusPoint Float
   * literals in the same function.
   */
  fun `String$arg_1$call_e$catch$fun_startAutoFocusing$class_CameraManager`(): String {
    // Off path returns the message.
    if (!isLiveLiteralsEnabled) return `autoFocusUnsupportedString$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager`
    // Single cache read, split over two lines.
    val state =
      `String$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager`
    // Null triggers creation.
    return (if (state == null) {
      // Seeds the State with the message.
      val newState = liveLiteral(
        "String\$arg-1\$call-e\$catch\$fun-startAutoFocusing\$class-CameraManager",
        `autoFocusUnsupportedString$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager`
      )
      // Caches it.
      `String$arg-1$call-e$catch$fun-startAutoFocusing$class-CameraManager` =
        newState
      // Returns it.
      newState
    } else {
      // Later calls reuse this State and read its current value.
      state
    }).value
  }
}
