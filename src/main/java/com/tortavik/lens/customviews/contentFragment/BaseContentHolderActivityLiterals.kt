/*
 * Supplies the strings, integers and one boolean used by BaseContentHolderActivity through getters
 * that can swap each one for a live-editable value. Each getter returns its private default when
 * isLiveLiteralsEnabled is false. Otherwise it creates its State once with liveLiteral, using the
 * same key as its @LiveLiteralInfo annotation and the default as seed, caches it in the paired
 * State field and returns the State's value on every call. The keys name where each value is used
 * in the activity: registerInternetCheckReceiver, updateUI, applyAnimation, defaultBackLogic and
 * onBackPressed.
 */
package com.tortavik.lens.customviews.contentFragment

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-host/workspace/Sdk_ANDROID_master/sdk/src/main/java/com/tortavik/lens/customviews/contentFragment/BaseContentHolderActivity.kt")
object BaseContentHolderActivityLiterals {
  /**
   * The two action strings are the defaults for the first and second addAction calls in
   * registerInternetCheckReceiver, kept apart by the -1 suffix in the second key.
   */
  private var wifiStateAction: String = "android.net.wifi.STATE_CHANGE"
  private var wifiStateActionState: State<String>? = null
  private var connectivityAction: String = "android.net.conn.CONNECTIVITY_CHANGE"
  private var connectivityActionState: State<String>? = null
  /**
   * These are the defaults for the setTitle argument in the branch and in the else of a when in
   * updateUI; each has its own key and State.
   */
  private var titleBranch: String = ""
  private var titleBranchState: State<String>? = null
  private var titleElse: String = ""
  private var titleElseState: State<String>? = null
  /**
   * The four animation defaults feed arguments 0 to 3 of setCustomAnimations in the else branch of
   * applyAnimation. Each getter's key fixes which argument it serves, so a swapped key would send
   * a value to the wrong argument.
   */
  private var enterAnimation: Int = 0
  private var enterAnimationState: State<Int>? = null
  private var exitAnimation: Int = 0
  private var exitAnimationState: State<Int>? = null
  private var popEnterAnimation: Int = 0
  private var popEnterAnimationState: State<Int>? = null
  private var popExitAnimation: Int = 0
  private var popExitAnimationState: State<Int>? = null
  /**
   * These are the log texts for the two appendLog calls in defaultBackLogic; the second is told
   * apart by the -1 suffix in its key.
   */
  private var sessionDroppedLog: String = "sessionDropped()"
  private var sessionDroppedLogState: State<String>? = null
  private var showCameraLog: String = "showCamera()"
  private var showCameraLogState: State<String>? = null
  /**
   * This is the default for the argument to onBack inside the nested if of onBackPressed.
   */
  private var onBackArgument: Boolean = false
  private var onBackArgumentState: State<Boolean>? = null
  /**
   * This class-level integer is read by the getter keyed to the whole class.
   */
  private var classStability: Int = 8
  private var classStabilityState: State<Int>? = null

  // Boolean literals
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-onBack\$cond\$if\$branch\$if\$fun-onBackPressed\$class-BaseContentHolderActivity", offset = 5487)
  fun `Boolean$arg_0$call_onBack$cond$if$branch$if$fun_onBackPressed$class_BaseContentHolderActivity`(): Boolean {
    // With live literals off, this returns false at once and leaves onBackArgumentState null.
    if (!isLiveLiteralsEnabled) {
      return onBackArgument
    }
    var state = onBackArgumentState
    if (state == null) {
      // The State is seeded with onBackArgument, so it starts at false. The next call finds it
      // cached and skips liveLiteral.
      state = liveLiteral("Boolean\$arg-0\$call-onBack\$cond\$if\$branch\$if\$fun-onBackPressed\$class-BaseContentHolderActivity", onBackArgument)
      onBackArgumentState = state
    }
    return state.value
  }

  // Int literals
  @LiveLiteralInfo(key = "Int\$arg-0\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", offset = 4061)
  fun `Int$arg_0$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(): Int {
    // This returns enterAnimation, which is 0, when live literals are off. The keys of this getter
    // and the next three differ only in the argument index.
    if (!isLiveLiteralsEnabled) {
      return enterAnimation
    }
    var state = enterAnimationState
    if (state == null) {
      state = liveLiteral("Int\$arg-0\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", enterAnimation)
      enterAnimationState = state
    }
    return state.value
  }

  /**
   * This serves argument 1 of setCustomAnimations and follows the same lazy State path as argument
   * 0.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", offset = 4064)
  fun `Int$arg_1$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(): Int {
    if (!isLiveLiteralsEnabled) {
      return exitAnimation
    }
    var state = exitAnimationState
    if (state == null) {
      state = liveLiteral("Int\$arg-1\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", exitAnimation)
      exitAnimationState = state
    }
    return state.value
  }

  /**
   * This serves argument 2, seeded from popEnterAnimation.
   */
  @LiveLiteralInfo(key = "Int\$arg-2\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", offset = 4067)
  fun `Int$arg_2$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(): Int {
    if (!isLiveLiteralsEnabled) {
      return popEnterAnimation
    }
    var state = popEnterAnimationState
    if (state == null) {
      state = liveLiteral("Int\$arg-2\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", popEnterAnimation)
      popEnterAnimationState = state
    }
    return state.value
  }

  /**
   * This serves argument 3, seeded from popExitAnimation.
   */
  @LiveLiteralInfo(key = "Int\$arg-3\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", offset = 4070)
  fun `Int$arg_3$call_setCustomAnimations$else$if$fun_applyAnimation$class_BaseContentHolderActivity`(): Int {
    if (!isLiveLiteralsEnabled) {
      return popExitAnimation
    }
    var state = popExitAnimationState
    if (state == null) {
      state = liveLiteral("Int\$arg-3\$call-setCustomAnimations\$else\$if\$fun-applyAnimation\$class-BaseContentHolderActivity", popExitAnimation)
      popExitAnimationState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "Int\$class-BaseContentHolderActivity", offset = -1)
  fun `Int$class_BaseContentHolderActivity`(): Int {
    // This returns 8 when live literals are off and otherwise the value of the class-level State.
    if (!isLiveLiteralsEnabled) {
      return classStability
    }
    var state = classStabilityState
    if (state == null) {
      state = liveLiteral("Int\$class-BaseContentHolderActivity", classStability)
      classStabilityState = state
    }
    return state.value
  }

  // String literals
  @LiveLiteralInfo(key = "String\$arg-0\$call-addAction\$fun-registerInternetCheckReceiver\$class-BaseContentHolderActivity", offset = 2199)
  fun `String$arg_0$call_addAction$fun_registerInternetCheckReceiver$class_BaseContentHolderActivity`(): String {
    // This returns wifiStateAction unchanged while live literals are off.
    if (!isLiveLiteralsEnabled) {
      return wifiStateAction
    }
    var state = wifiStateActionState
    if (state == null) {
      state = liveLiteral("String\$arg-0\$call-addAction\$fun-registerInternetCheckReceiver\$class-BaseContentHolderActivity", wifiStateAction)
      wifiStateActionState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "String\$arg-0\$call-addAction-1\$fun-registerInternetCheckReceiver\$class-BaseContentHolderActivity", offset = 2265)
  fun `String$arg_0$call_addAction_1$fun_registerInternetCheckReceiver$class_BaseContentHolderActivity`(): String {
    if (!isLiveLiteralsEnabled) {
      return connectivityAction
    }
    var state = connectivityActionState
    if (state == null) {
      // The -1 key keeps this State separate from the first addAction value, even though both sit
      // in the same method.
      state = liveLiteral("String\$arg-0\$call-addAction-1\$fun-registerInternetCheckReceiver\$class-BaseContentHolderActivity", connectivityAction)
      connectivityActionState = state
    }
    return state.value
  }

  /**
   * This returns sessionDroppedLog while live literals are off and otherwise the cached State's
   * text.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog\$fun-defaultBackLogic\$class-BaseContentHolderActivity", offset = 5092)
  fun `String$arg_0$call_appendLog$fun_defaultBackLogic$class_BaseContentHolderActivity`(): String {
    if (!isLiveLiteralsEnabled) {
      return sessionDroppedLog
    }
    var state = sessionDroppedLogState
    if (state == null) {
      state = liveLiteral("String\$arg-0\$call-appendLog\$fun-defaultBackLogic\$class-BaseContentHolderActivity", sessionDroppedLog)
      sessionDroppedLogState = state
    }
    return state.value
  }

  /**
   * This is the second appendLog value, with its own State seeded with showCameraLog.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-appendLog-1\$fun-defaultBackLogic\$class-BaseContentHolderActivity", offset = 5180)
  fun `String$arg_0$call_appendLog_1$fun_defaultBackLogic$class_BaseContentHolderActivity`(): String {
    if (!isLiveLiteralsEnabled) {
      return showCameraLog
    }
    var state = showCameraLogState
    if (state == null) {
      state = liveLiteral("String\$arg-0\$call-appendLog-1\$fun-defaultBackLogic\$class-BaseContentHolderActivity", showCameraLog)
      showCameraLogState = state
    }
    return state.value
  }

  /**
   * Each title getter creates its State only on its own first enabled call, so one State may exist
   * while the other is still null.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-setTitle\$branch\$when\$fun-updateUI\$class-BaseContentHolderActivity", offset = 2694)
  fun `String$arg_0$call_setTitle$branch$when$fun_updateUI$class_BaseContentHolderActivity`(): String {
    if (!isLiveLiteralsEnabled) {
      return titleBranch
    }
    var state = titleBranchState
    if (state == null) {
      state = liveLiteral("String\$arg-0\$call-setTitle\$branch\$when\$fun-updateUI\$class-BaseContentHolderActivity", titleBranch)
      titleBranchState = state
    }
    return state.value
  }

  @LiveLiteralInfo(key = "String\$arg-0\$call-setTitle\$else\$when\$fun-updateUI\$class-BaseContentHolderActivity", offset = 2926)
  fun `String$arg_0$call_setTitle$else$when$fun_updateUI$class_BaseContentHolderActivity`(): String {
    if (!isLiveLiteralsEnabled) {
      return titleElse
    }
    var state = titleElseState
    if (state == null) {
      state = liveLiteral("String\$arg-0\$call-setTitle\$else\$when\$fun-updateUI\$class-BaseContentHolderActivity", titleElse)
      titleElseState = state
    }
    return state.value
  }
}
