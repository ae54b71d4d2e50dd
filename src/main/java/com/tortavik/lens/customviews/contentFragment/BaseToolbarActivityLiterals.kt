/*
 * Supplies BaseToolbarActivity's boolean and class-level integer through getters. Each getter
 * returns its private default when isLiveLiteralsEnabled is false; otherwise it creates, caches
 * and reads a State made with liveLiteral under the annotation's key. Per its key, the boolean is
 * the right-hand operand of an equality test in updateUI.
 */
package com.tortavik.lens.customviews.contentFragment

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-host/workspace/Sdk_ANDROID_master/sdk/src/main/java/com/tortavik/lens/customviews/contentFragment/BaseToolbarActivity.kt")
object BaseToolbarActivityLiterals {
  /**
   * This is true by default, so the equality test in updateUI compares against true unless a live
   * value changes it.
   */
  private var hasToolbarExpected: Boolean = true
  private var hasToolbarExpectedState: State<Boolean>? = null
  private var classStability: Int = 8
  private var classStabilityState: State<Int>? = null

  // Boolean literals
  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-updateUI\$class-BaseToolbarActivity", offset = 1123)
  fun `Boolean$arg_1$call_EQEQ$cond$if$fun_updateUI$class_BaseToolbarActivity`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return hasToolbarExpected
    }
    var state = hasToolbarExpectedState
    if (state == null) {
      // The State is created only once. After that hasToolbarExpectedState holds it, and each call
      // returns its current value.
      state = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-updateUI\$class-BaseToolbarActivity", hasToolbarExpected)
      hasToolbarExpectedState = state
    }
    return state.value
  }

  // Int literals
  @LiveLiteralInfo(key = "Int\$class-BaseToolbarActivity", offset = -1)
  fun `Int$class_BaseToolbarActivity`(): Int {
    if (!isLiveLiteralsEnabled) {
      return classStability
    }
    var state = classStabilityState
    if (state == null) {
      state = liveLiteral("Int\$class-BaseToolbarActivity", classStability)
      classStabilityState = state
    }
    return state.value
  }
}
