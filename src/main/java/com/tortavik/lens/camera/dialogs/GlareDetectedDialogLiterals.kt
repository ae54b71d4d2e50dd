/*
 * Pairs each of six values with a lazily filled State, so one accessor serves both a fixed default
 * and a live value. On its first call with live literals on, an accessor registers a State through
 * liveLiteral under its annotation key, seeded with the field. Later calls read that State. The
 * defaults are two true Booleans, one false Boolean, an Int, and the strings "try_again" and
 * "continue". Each value has its own cache, so reading one never affects another.
 */
package com.tortavik.lens.camera.dialogs

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literals of GlareDetectedDialog; each falls back to its default when live literals are off.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/camera/dialogs/GlareDetectedDialog.kt")
internal object GlareDetectedDialogLiterals {
  /**
   * True by default. It is read directly when live literals are off and becomes the State's
   * starting value when they are on.
   */
  private var `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`: Boolean = true
  /**
   * Stays null until an enabled call fills it; nothing in this object resets it.
   */
  private var `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`: State<Boolean>? = null

  /**
   * The key here and the liveLiteral argument in the body are the same text, so edit them
   * together.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setupButtons\$class-GlareDetectedDialog", offset = 3092)
  fun `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`(): Boolean {
    // Evaluated before the cache, so a disabled flag always wins over an existing State.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`
    }
    var tmp0 = `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`
    if (tmp0 == null) {
      // liveLiteral returns the State for this key, starting from the field's value.
      tmp0 = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setupButtons\$class-GlareDetectedDialog", `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`)
      `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog` = tmp0
    }
    // Reflects any update made under this key since the State was obtained.
    return tmp0.value
  }

  /**
   * A second true default. Its key ends in setOnClickListener-1 instead of setOnClickListener, so
   * it gets a separate State.
   */
  private var `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`: Boolean = true
  private var `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-setupButtons\$class-GlareDetectedDialog", offset = 3650)
  fun `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`
    }
    var tmp0 = `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`
    // A null cache here marks the first enabled call; the State is obtained once and then kept.
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-setupButtons\$class-GlareDetectedDialog", `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`)
      `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * Defaults to false, the only Boolean in this object that starts false.
   */
  private var `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`: Boolean = false
  private var `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-GlareDetectedDialog", offset = 1512)
  fun `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`(): Boolean {
    // With live literals off, every call returns false.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`
    }
    var tmp0 = `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-GlareDetectedDialog", `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog`)
      // From here on, enabled calls ignore the field and read this State.
      `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-GlareDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * Int default, seeded into its State the same way as the Booleans.
   */
  private var `Int$class-GlareDetectedDialog`: Int = 8
  private var `State$Int$class-GlareDetectedDialog`: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-GlareDetectedDialog", offset = -1)
  fun `Int$class-GlareDetectedDialog`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-GlareDetectedDialog`
    }
    var tmp0 = `State$Int$class-GlareDetectedDialog`
    if (tmp0 == null) {
      // The first enabled read returns the same number as the disabled path until that key is
      // updated.
      tmp0 = liveLiteral("Int\$class-GlareDetectedDialog", `Int$class-GlareDetectedDialog`)
      `State$Int$class-GlareDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * String default "try_again"; while live literals are off, every call returns it unchanged.
   */
  private var `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`: String = "try_again"
  private var `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setupButtons\$class-GlareDetectedDialog", offset = 3291)
  fun `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`
    }
    var tmp0 = `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`
    if (tmp0 == null) {
      // The State for this key starts at "try_again".
      tmp0 = liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$fun-setupButtons\$class-GlareDetectedDialog", `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog`)
      `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$fun-setupButtons$class-GlareDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * String default "continue", with its own key, cache and accessor.
   */
  private var `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`: String = "continue"
  private var `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-setupButtons\$class-GlareDetectedDialog", offset = 3849)
  fun `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`
    }
    var tmp0 = `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener-1\$fun-setupButtons\$class-GlareDetectedDialog", `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog`)
      `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener-1$fun-setupButtons$class-GlareDetectedDialog` = tmp0
    }
    // The cached State's current value, equal to "continue" until that key is updated.
    return tmp0.value
  }
}
