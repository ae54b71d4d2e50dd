/*
 * Holds the literal constants of a barcode-data class behind accessor functions, each pairing a
 * plain default field with a lazily created Compose State. Every accessor checks
 * isLiveLiteralsEnabled on each call. When the flag is off, it returns the field directly. When it
 * is on, the first call registers the field's value with liveLiteral under the accessor's key and
 * caches the returned State, and later calls read that State's value. The Int accessors return 3,
 * 2, 0 and 1 for the four corner indexes and 8 for the class value, and the String accessors
 * return JSON keys and "None" fallbacks.
 */
@file:OptIn(InternalComposeApi::class)

package com.tortavik.lens.extrahelpers.barcode

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literals for the [BarcodeData] class
 */
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Mobile_SDK_ANDROID_master/sdk/src/main/java/com/tortavik/lens/extrahelpers/barcode/BarcodeData.kt")
internal object BarcodeDataLiterals {
  /**
   * Default for the bottomLeft index; with live literals off, the accessor below returns exactly
   * 3.
   */
  private var bottomLeftIndex: Int = 3
  /**
   * Stays null until the first accessor call made while live literals are enabled, then keeps the
   * State so liveLiteral runs once for this key.
   */
  private var bottomLeftIndexState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-bottomLeft\$fun-normalizePoints\$class-BarcodeData", offset = 826)
  fun `Int$arg_0$call_get$val_bottomLeft$fun_normalizePoints$class_BarcodeData`(): Int {
    // The flag is read on every call, so one accessor can move between the plain field and the
    // cached State. With the flag off it yields 3; with it on it yields 3 until the State's value
    // is changed under this key.
    return if (isLiveLiteralsEnabled) {
        var tmp = bottomLeftIndexState
        // Only the first enabled call takes this branch. It seeds the State with the field's
        // current value and stores it, so a later write to bottomLeftIndex is not seen while the
        // flag stays on.
        if (tmp == null) {
            tmp = liveLiteral("Int\$arg-0\$call-get\$val-bottomLeft\$fun-normalizePoints\$class-BarcodeData", bottomLeftIndex)
            bottomLeftIndexState = tmp
        }
        // Returns whatever the State currently holds under the key, which need not equal the
        // field.
        tmp.value
    } else bottomLeftIndex
  }

  /**
   * Default 2 for bottomRight; the accessor below follows the same check, seed-once and cache
   * steps as the bottomLeft one.
   */
  private var bottomRightIndex: Int = 2
  private var bottomRightIndexState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-bottomRight\$fun-normalizePoints\$class-BarcodeData", offset = 790)
  fun `Int$arg_0$call_get$val_bottomRight$fun_normalizePoints$class_BarcodeData`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = bottomRightIndexState
        if (tmp == null) {
            tmp = liveLiteral("Int\$arg-0\$call-get\$val-bottomRight\$fun-normalizePoints\$class-BarcodeData", bottomRightIndex)
            bottomRightIndexState = tmp
        }
        tmp.value
    } else bottomRightIndex
  }

  /**
   * Default 0 for topLeft, returned directly when live literals are off and otherwise used to seed
   * the State on first use.
   */
  private var topLeftIndex: Int = 0
  private var topLeftIndexState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-topLeft\$fun-normalizePoints\$class-BarcodeData", offset = 719)
  fun `Int$arg_0$call_get$val_topLeft$fun_normalizePoints$class_BarcodeData`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = topLeftIndexState
        if (tmp == null) {
            tmp = liveLiteral("Int\$arg-0\$call-get\$val-topLeft\$fun-normalizePoints\$class-BarcodeData", topLeftIndex)
            topLeftIndexState = tmp
        }
        tmp.value
    } else topLeftIndex
  }

  /**
   * Default 1 for topRight. It is cached in its own State field, so each literal is tracked
   * independently of the others.
   */
  private var topRightIndex: Int = 1
  private var topRightIndexState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$arg-0\$call-get\$val-topRight\$fun-normalizePoints\$class-BarcodeData", offset = 753)
  fun `Int$arg_0$call_get$val_topRight$fun_normalizePoints$class_BarcodeData`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = topRightIndexState
        if (tmp == null) {
            tmp = liveLiteral("Int\$arg-0\$call-get\$val-topRight\$fun-normalizePoints\$class-BarcodeData", topRightIndex)
            topRightIndexState = tmp
        }
        tmp.value
    } else topRightIndex
  }

  /**
   * Class-level Int, 8 unless the State registered under its key holds another value.
   */
  private var classLiteral: Int = 8
  private var classLiteralState: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-BarcodeData", offset = -1)
  fun `Int$class_BarcodeData`(): Int {
    return if (isLiveLiteralsEnabled) {
        var tmp = classLiteralState
        if (tmp == null) {
            tmp = liveLiteral("Int\$class-BarcodeData", classLiteral)
            classLiteralState = tmp
        }
        tmp.value
    } else classLiteral
  }

  /**
   * JSON key "data" returned by the accessor for the first put call; as a String it goes through
   * the same State caching as the Int literals.
   */
  private var dataKey: String = "data"
  private var dataKeyState: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-put\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", offset = 358)
  fun `String$arg_0$call_put$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = dataKeyState
        if (tmp == null) {
            tmp = liveLiteral("String\$arg-0\$call-put\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", dataKey)
            dataKeyState = tmp
        }
        tmp.value
    } else dataKey
  }

  /**
   * Key "bounding_region" for the second put call, cached in its own State.
   */
  private var boundingRegionKey: String = "bounding_region"
  private var boundingRegionKeyState: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-put-1\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", offset = 553)
  fun `String$arg_0$call_put_1$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = boundingRegionKeyState
        if (tmp == null) {
            tmp = liveLiteral("String\$arg-0\$call-put-1\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", boundingRegionKey)
            boundingRegionKeyState = tmp
        }
        tmp.value
    } else boundingRegionKey
  }

  /**
   * Key "type" for the third put call; its key string differs from the typeFallback key only in
   * naming arg-0 instead of arg-1.
   */
  private var typeKey: String = "type"
  private var typeKeyState: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-put-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", offset = 608)
  fun `String$arg_0$call_put_2$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = typeKeyState
        if (tmp == null) {
            tmp = liveLiteral("String\$arg-0\$call-put-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", typeKey)
            typeKeyState = tmp
        }
        tmp.value
    } else typeKey
  }

  /**
   * Returns "None" when the flag is off. It is stored apart from dataFallback, so under live
   * literals the two can hold different values even though both start as "None".
   */
  private var typeFallback: String = "None"
  private var typeFallbackState: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-1\$call-put-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", offset = 616)
  fun `String$arg_1$call_put_2$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = typeFallbackState
        if (tmp == null) {
            tmp = liveLiteral("String\$arg-1\$call-put-2\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", typeFallback)
            typeFallbackState = tmp
        }
        tmp.value
    } else typeFallback
  }

  /**
   * "None" under a when-branch key, with the same seed-once caching as the other literals.
   */
  private var dataFallback: String = "None"
  private var dataFallbackState: State<String>? = null

  @LiveLiteralInfo(key = "String\$branch\$when\$arg-1\$call-put\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", offset = 375)
  fun `String$branch$when$arg_1$call_put$fun_$anonymous$$arg_0$call_apply$fun_toJson$class_BarcodeData`(): String {
    return if (isLiveLiteralsEnabled) {
        var tmp = dataFallbackState
        if (tmp == null) {
            tmp = liveLiteral("String\$branch\$when\$arg-1\$call-put\$fun-\$anonymous\$\$arg-0\$call-apply\$fun-toJson\$class-BarcodeData", dataFallback)
            dataFallbackState = tmp
        }
        tmp.value
    } else dataFallback
  }
}
