/*
 * Supplies the boolean and integer values used by BaseContentFragment through getters that can
 * swap each value for a live-editable one. Every getter takes the same path. If
 * isLiveLiteralsEnabled is false, it returns its private default field. Otherwise it reads a
 * cached State, creating it on the first enabled call with liveLiteral, keyed like its
 * @LiveLiteralInfo annotation and seeded with the default, and returns that State's value. Each
 * default field pairs with one nullable State field that only its own getter touches.
 */
package com.tortavik.lens.customviews.contentFragment

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-host/workspace/Sdk_ANDROID_master/sdk/src/main/java/com/tortavik/lens/customviews/contentFragment/BaseContentFragment.kt")
object BaseContentFragmentLiterals {
  /**
   * These are the defaults for the mUIReady values named in the keys: true for onViewCreated,
   * onViewStateRestored, onStart and onResume, and false for onDestroyView, onPause and onStop.
   */
  private var onViewCreatedReady: Boolean = true
  /**
   * This stays null until the matching getter first runs with live literals on. From then on the
   * getter reads the State, so later writes to the default field would not change what it returns.
   */
  private var onViewCreatedReadyState: State<Boolean>? = null
  private var onDestroyViewReady: Boolean = false
  private var onDestroyViewReadyState: State<Boolean>? = null
  private var onViewStateRestoredReady: Boolean = true
  private var onViewStateRestoredReadyState: State<Boolean>? = null
  private var onPauseReady: Boolean = false
  private var onPauseReadyState: State<Boolean>? = null
  private var onStopReady: Boolean = false
  private var onStopReadyState: State<Boolean>? = null
  private var onStartReady: Boolean = true
  private var onStartReadyState: State<Boolean>? = null
  private var onResumeReady: Boolean = true
  private var onResumeReadyState: State<Boolean>? = null
  private var classStability: Int = 8
  private var classStabilityState: State<Int>? = null

  // Boolean literals
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onDestroyView\$class-BaseContentFragment", offset = 525)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onDestroyView$class_BaseContentFragment`(): Boolean {
    // This check comes first so that no State is created and no liveLiteral lookup happens while
    // live literals are off.
    if (!isLiveLiteralsEnabled) {
      return onDestroyViewReady
    }
    // Copying the cache into a local lets the null check and the final read use one reference,
    // which Kotlin smart-casts to non-null after the if.
    var state = onDestroyViewReadyState
    if (state == null) {
      // The key string must match the annotation key exactly. The State starts at
      // onDestroyViewReady, so the first result is false until that key's value is changed.
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onDestroyView\$class-BaseContentFragment", onDestroyViewReady)
      onDestroyViewReadyState = state
    }
    // This returns the State's current value, which can differ from one call to the next.
    return state.value
  }

  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onPause\$class-BaseContentFragment", offset = 763)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onPause$class_BaseContentFragment`(): Boolean {
    // For example, with live literals off this gives false. With them on, the first call stores a
    // State seeded with false in onPauseReadyState, and later calls skip liveLiteral and read it.
    if (!isLiveLiteralsEnabled) {
      return onPauseReady
    }
    var state = onPauseReadyState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onPause\$class-BaseContentFragment", onPauseReady)
      onPauseReadyState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onResume\$class-BaseContentFragment", offset = 1017)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onResume$class_BaseContentFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return onResumeReady
    }
    var state = onResumeReadyState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onResume\$class-BaseContentFragment", onResumeReady)
      onResumeReadyState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onStart\$class-BaseContentFragment", offset = 931)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onStart$class_BaseContentFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return onStartReady
    }
    var state = onStartReadyState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onStart\$class-BaseContentFragment", onStartReady)
      onStartReadyState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onStop\$class-BaseContentFragment", offset = 846)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onStop$class_BaseContentFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return onStopReady
    }
    var state = onStopReadyState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onStop\$class-BaseContentFragment", onStopReady)
      onStopReadyState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onViewCreated\$class-BaseContentFragment", offset = 429)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onViewCreated$class_BaseContentFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return onViewCreatedReady
    }
    var state = onViewCreatedReadyState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onViewCreated\$class-BaseContentFragment", onViewCreatedReady)
      onViewCreatedReadyState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onViewStateRestored\$class-BaseContentFragment", offset = 679)
  fun `Boolean$arg_0$call_$set_mUIReady$$fun_onViewStateRestored$class_BaseContentFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return onViewStateRestoredReady
    }
    var state = onViewStateRestoredReadyState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-\$set-mUIReady\$\$fun-onViewStateRestored\$class-BaseContentFragment", onViewStateRestoredReady)
      onViewStateRestoredReadyState = state
    }
    return state.value
  }

  // Int literals
  @LiveLiteralInfo(key = "Int\$class-BaseContentFragment", offset = -1)
  fun `Int$class_BaseContentFragment`(): Int {
    // This follows the same path as the boolean getters; with live literals off it returns 8 from
    // classStability.
    if (!isLiveLiteralsEnabled) {
      return classStability
    }
    var state = classStabilityState
    if (state == null) {
      state = liveLiteral("Int\$class-BaseContentFragment", classStability)
      classStabilityState = state
    }
    return state.value
  }
}
