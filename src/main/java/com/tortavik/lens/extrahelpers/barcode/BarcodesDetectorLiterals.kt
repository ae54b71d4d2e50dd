/*
 * Supplies a barcode detector's constants through accessors: a reset count of 0, a comparison
 * limit of 3, a class-level Int of 8, and three message strings for the error, no-barcodes and
 * canceled outcomes. Each accessor follows one pattern. With isLiveLiteralsEnabled false it
 * returns its private field; with it true, the first call registers that field's value via
 * liveLiteral under the accessor's key and stores the State, and every call returns State.value.
 * Fields and States are paired one to one, so changing one literal's State leaves the others
 * untouched.
 */
@file:OptIn(InternalComposeApi::class)

package com.tortavik.lens.extrahelpers.barcode

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_SDK_ANDROID_master/sdk/src/main/java/com/tortavik/lens/extrahelpers/barcode/BarcodesDetector.kt")
internal object BarcodesDetectorLiterals {
  /**
   * Value 0 under a key naming a set of amountCorrectFrames in resetAutoCapture; returned as is
   * while the flag is off.
   */
  private var resetFrameCount: Int = 0
  private var resetFrameCountState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$arg-0\$call-\$set-amountCorrectFrames\$\$fun-resetAutoCapture\$class-BarcodesDetector", offset = 2475)
  fun `Int$arg_0$call_$set_amountCorrectFrames$$fun_resetAutoCapture$class_BarcodesDetector`(): Int {
    // The enabled check runs before the cache check, so a cached State is ignored whenever the
    // flag is off and the field is returned instead.
    return if (isLiveLiteralsEnabled) {
        var tmp = resetFrameCountState
        if (tmp == null) {
            tmp = liveLiteral("Int\$arg-0\$call-\$set-amountCorrectFrames\$\$fun-resetAutoCapture\$class-BarcodesDetector", resetFrameCount)
            resetFrameCountState = tmp
        }
        tmp.value
      } else resetFrameCount
  }

  /**
   * Limit 3 under a key naming the second argument of a less comparison. With the flag off the
   * accessor yields 3; with it on it yields the State's value, seeded with 3 on the first call.
   */
  private var lessThanLimit: Int = 3
  private var lessThanLimitState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$arg-1\$call-less\$cond\$cond\$if\$body\$loop\$fun-\$anonymous\$\$arg-0\$call-addOnSuccessListener\$\$this\$call-addOnCanceledListener\$\$this\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", offset = 3622)
  fun `Int$arg_1$call_less$cond$cond$if$body$loop$fun_$anonymous$$arg_0$call_addOnSuccessListener$$this$call_addOnCanceledListener$$this$call_addOnFailureListener$fun_scan$class_BarcodesDetector`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = lessThanLimitState
        if (tmp == null) {
            tmp = liveLiteral("Int\$arg-1\$call-less\$cond\$cond\$if\$body\$loop\$fun-\$anonymous\$\$arg-0\$call-addOnSuccessListener\$\$this\$call-addOnCanceledListener\$\$this\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", lessThanLimit)
            lessThanLimitState = tmp
        }
        tmp.value
    } else lessThanLimit
  }

  /**
   * Class-level Int, 8 by default, cached in its own State.
   */
  private var classLiteral: Int = 8
  private var classLiteralState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-BarcodesDetector", offset = -1)
  fun `Int$class_BarcodesDetector`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = classLiteralState
        if (tmp == null) {
            tmp = liveLiteral("Int\$class-BarcodesDetector", classLiteral)
            classLiteralState = tmp
        }
        tmp.value
    } else classLiteral
  }

  /**
   * Error text kept with its trailing space exactly as stored; the accessor returns it unchanged,
   * either from this field or from the State seeded with it.
   */
  private var errorMessage: String = "Barcode scanning error. "
  private var errorMessageState: State<String>? = null

  @LiveLiteralInfo(key = "String\$0\$str\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-0\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", offset = 4298)
  fun `String$0$str$arg_0$call_invoke$fun_$anonymous$$arg_0$call_addOnFailureListener$fun_scan$class_BarcodesDetector`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = errorMessageState
        if (tmp == null) {
            tmp = liveLiteral("String\$0\$str\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-0\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", errorMessage)
            errorMessageState = tmp
        }
        tmp.value
    } else errorMessage
  }

  /**
   * Message for the key's if-branch, seeded once into noBarcodesMessageState.
   */
  private var noBarcodesMessage: String = "No barcodes detected."
  private var noBarcodesMessageState: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-invoke\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnSuccessListener\$\$this\$call-addOnCanceledListener\$\$this\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", offset = 3372)
  fun `String$arg_0$call_invoke$branch$if$fun_$anonymous$$arg_0$call_addOnSuccessListener$$this$call_addOnCanceledListener$$this$call_addOnFailureListener$fun_scan$class_BarcodesDetector`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = noBarcodesMessageState
        if (tmp == null) {
            tmp = liveLiteral("String\$arg-0\$call-invoke\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-addOnSuccessListener\$\$this\$call-addOnCanceledListener\$\$this\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", noBarcodesMessage)
            noBarcodesMessageState = tmp
        }
        tmp.value
    } else noBarcodesMessage
  }

  /**
   * Canceled message. As with the others, edits to the field after its State exists are not seen
   * while live literals stay enabled.
   */
  private var canceledMessage: String = "Barcode scanning canceled."
  private var canceledMessageState: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-0\$call-addOnCanceledListener\$\$this\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", offset = 4206)
  fun `String$arg_0$call_invoke$fun_$anonymous$$arg_0$call_addOnCanceledListener$$this$call_addOnFailureListener$fun_scan$class_BarcodesDetector`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = canceledMessageState
        if (tmp == null) {
            tmp = liveLiteral("String\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-0\$call-addOnCanceledListener\$\$this\$call-addOnFailureListener\$fun-scan\$class-BarcodesDetector", canceledMessage)
            canceledMessageState = tmp
        }
        tmp.value
    } else canceledMessage
  }
}
