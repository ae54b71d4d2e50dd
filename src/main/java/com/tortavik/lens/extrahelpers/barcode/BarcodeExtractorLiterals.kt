/*
 * Exposes three literals of a barcode extractor as accessors: a class-level Int, a default
 * rotation of 0 for a detect function, and a String fallback. Each accessor returns its private
 * field when isLiveLiteralsEnabled is false. Otherwise it creates a State with liveLiteral on
 * first use, keeps it in the matching nullable field and returns its value.
 */
@file:OptIn(InternalComposeApi::class)

package com.tortavik.lens.extrahelpers.barcode

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_SDK_ANDROID_master/sdk/src/main/java/com/tortavik/lens/extrahelpers/barcode/BarcodeExtractor.kt")
internal object BarcodeExtractorLiterals {
  private var classLiteral: Int = 0
  private var classLiteralState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-BarcodeExtractor", offset = -1)
  fun `Int$class_BarcodeExtractor`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = classLiteralState
        if (tmp == null) {
            tmp = liveLiteral("Int\$class-BarcodeExtractor", classLiteral)
            classLiteralState = tmp
        }
        tmp.value
    } else classLiteral
  }

  /**
   * Default rotation of 0. With live literals enabled, the first call seeds the State with 0, and
   * later calls return the State's value, which may no longer be 0.
   */
  private var defaultRotation: Int = 0
  private var defaultRotationState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$param-rotation\$fun-detect\$class-Companion\$class-BarcodeExtractor", offset = 343)
  fun `Int$param_rotation$fun_detect$class_Companion$class_BarcodeExtractor`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = defaultRotationState
        if (tmp == null) {
            tmp = liveLiteral("Int\$param-rotation\$fun-detect\$class-Companion\$class-BarcodeExtractor", defaultRotation)
            defaultRotationState = tmp
        }
        tmp.value
      } else defaultRotation
  }

  /**
   * Fallback String returned by the last accessor. It is passed to liveLiteral as the seed, and
   * returned to callers directly when the flag is off.
   */
  private var valueFallback: String = ""
  private var valueFallbackState: State<String>? = null

  @LiveLiteralInfo(key = "String\$branch\$when\$arg-2\$call-\$init\$\$fun-\$anonymous\$\$arg-0\$call-map\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-0\$call-addOnSuccessListener\$fun-detect\$class-Companion\$class-BarcodeExtractor", offset = 1020)
  fun `String$branch$when$arg_2$call_$init$$fun_$anonymous$$arg_0$call_map$arg_0$call_invoke$fun_$anonymous$$arg_0$call_addOnSuccessListener$fun_detect$class_Companion$class_BarcodeExtractor`(): String {
    // The State is created lazily, so while the flag stays off liveLiteral is never called and
    // valueFallbackState remains null.
    return if (isLiveLiteralsEnabled) {
        var tmp = valueFallbackState
        if (tmp == null) {
            tmp = liveLiteral("String\$branch\$when\$arg-2\$call-\$init\$\$fun-\$anonymous\$\$arg-0\$call-map\$arg-0\$call-invoke\$fun-\$anonymous\$\$arg-0\$call-addOnSuccessListener\$fun-detect\$class-Companion\$class-BarcodeExtractor", valueFallback)
            valueFallbackState = tmp
        }
        tmp.value
    } else valueFallback
  }
}
