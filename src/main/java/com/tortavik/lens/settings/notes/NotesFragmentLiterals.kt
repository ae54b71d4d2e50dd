/*
 * Holds seven literal values used by NotesFragment, each behind an accessor so the Compose runtime
 * can replace the value while the app runs. Every accessor follows the same path. If
 * isLiveLiteralsEnabled is false, it returns its private field. Otherwise, on the first call it
 * passes its key and the field's value to liveLiteral, stores the returned State in the paired
 * State field, and from then on returns that State's current value. The plain fields are never
 * written, so they only supply the starting value.
 */
package com.tortavik.lens.settings.notes

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Scanner_ANDROID_master/scannersdk/src/main/java/com/tortavik/lens/settings/notes/NotesFragment.kt")
internal object NotesFragmentLiterals {
  /**
   * Each plain field is a default; its paired State field stays null until the matching accessor
   * first runs with live literals enabled.
   */
  private var inflateAttachToParent: Boolean = false
  private var inflateAttachToParentState: State<Boolean>? = null
  private var hasOptionsMenu: Boolean = true
  private var hasOptionsMenuState: State<Boolean>? = null
  private var initialOption: Int = 0
  private var initialOptionState: State<Int>? = null
  private var firstOptionIncrement: Int = 1
  private var firstOptionIncrementState: State<Int>? = null
  private var secondOptionIncrement: Int = 1
  private var secondOptionIncrementState: State<Int>? = null
  private var optionThreshold: Int = 1
  private var optionThresholdState: State<Int>? = null
  private var classStability: Int = 8
  private var classStabilityState: State<Int>? = null

  /**
   * The key passed to liveLiteral is the same string as the annotation key, so the annotation and
   * the registered State refer to one entry. Returns hasOptionsMenu, true by default.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onViewCreated\$class-NotesFragment", offset = 1136)
  fun `Boolean$arg_0$call_setHasOptionsMenu$fun_onViewCreated$class_NotesFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return hasOptionsMenu
    }
    // Reading into a local lets the null check and the non-null return work on one value instead
    // of a mutable property.
    var state = hasOptionsMenuState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onViewCreated\$class-NotesFragment", hasOptionsMenu)
      // Caching the State means liveLiteral is called at most once per key while enabled; later
      // calls only read state.value.
      hasOptionsMenuState = state
    }
    return state.value
  }

  /**
   * Same lazy State caching; returns inflateAttachToParent, false by default.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-NotesFragment", offset = 940)
  fun `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_NotesFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return inflateAttachToParent
    }
    var state = inflateAttachToParentState
    if (state == null) {
      state = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-NotesFragment", inflateAttachToParent)
      inflateAttachToParentState = state
    }
    return state.value
  }

  /**
   * Same lazy State caching; returns firstOptionIncrement, 1 by default.
   */
  @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-option\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", offset = 1348)
  fun `Int$arg_0$call_plus$set_option$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_NotesFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return firstOptionIncrement
    }
    var state = firstOptionIncrementState
    if (state == null) {
      state = liveLiteral("Int\$arg-0\$call-plus\$set-option\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", firstOptionIncrement)
      firstOptionIncrementState = state
    }
    return state.value
  }

  /**
   * Same lazy State caching; returns secondOptionIncrement, 1 by default. Its key differs from the
   * previous one only in the branch part, so the two values are tracked separately.
   */
  @LiveLiteralInfo(key = "Int\$arg-0\$call-plus\$set-option\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", offset = 1649)
  fun `Int$arg_0$call_plus$set_option$branch$if_1$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_NotesFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return secondOptionIncrement
    }
    var state = secondOptionIncrementState
    if (state == null) {
      state = liveLiteral("Int\$arg-0\$call-plus\$set-option\$branch\$if-1\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", secondOptionIncrement)
      secondOptionIncrementState = state
    }
    return state.value
  }

  /**
   * Same lazy State caching; returns optionThreshold, 1 by default.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-greater\$cond\$if-2\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", offset = 1908)
  fun `Int$arg_1$call_greater$cond$if_2$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_NotesFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return optionThreshold
    }
    var state = optionThresholdState
    if (state == null) {
      state = liveLiteral("Int\$arg-1\$call-greater\$cond\$if-2\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", optionThreshold)
      optionThresholdState = state
    }
    return state.value
  }

  /**
   * Same lazy State caching; returns classStability, 8 by default. Its annotation offset is -1,
   * unlike the others.
   */
  @LiveLiteralInfo(key = "Int\$class-NotesFragment", offset = -1)
  fun `Int$class_NotesFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return classStability
    }
    var state = classStabilityState
    if (state == null) {
      state = liveLiteral("Int\$class-NotesFragment", classStability)
      classStabilityState = state
    }
    return state.value
  }

  /**
   * Same lazy State caching; returns initialOption, 0 by default.
   */
  @LiveLiteralInfo(key = "Int\$val-option\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", offset = 1276)
  fun `Int$val_option$fun_$anonymous$$arg_0$call_let$else$when$fun_setUpViews$class_NotesFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return initialOption
    }
    var state = initialOptionState
    if (state == null) {
      state = liveLiteral("Int\$val-option\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-setUpViews\$class-NotesFragment", initialOption)
      initialOptionState = state
    }
    return state.value
  }
}
