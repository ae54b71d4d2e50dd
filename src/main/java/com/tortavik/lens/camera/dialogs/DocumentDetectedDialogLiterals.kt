/*
 * Keeps six values, each made of a default field, a nullable State cache and an accessor. The
 * accessor's first call with live literals on asks liveLiteral for the State registered under the
 * accessor's key, seeds it with the field and stores it. Every later enabled call reads that
 * cached State. The defaults are true, true, false, an Int, and the strings "try_again" and
 * "continue". No accessor here depends on another, so they can be called in any order.
 */
package com.tortavik.lens.camera.dialogs

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literals of DocumentDetectedDialog; each falls back to its default when live literals are off.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/camera/dialogs/DocumentDetectedDialog.kt")
internal object DocumentDetectedDialogLiterals {
  /**
   * Returned as-is on the disabled path and used as the seed for the State on the first enabled
   * call.
   */
  private var `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`: Boolean = true
  /**
   * Null until the first call made with live literals on; once set it is reused and never cleared.
   */
  private var `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`: State<Boolean>? = null

  /**
   * The annotation key and the string passed to liveLiteral below are the same text, and both must
   * change together to keep the declared key and the registered State in step.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-DocumentDetectedDialog", offset = 3008)
  fun `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`(): Boolean {
    // Checked before the cache, so if the flag turns off after the State exists, the cached State
    // is ignored and the field is returned again.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`
    }
    var tmp0 = `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`
    // Only the first enabled call reaches liveLiteral; later calls take the cached State.
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-DocumentDetectedDialog", `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`)
      // Storing the State lets every later call skip the lookup.
      `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog` = tmp0
    }
    // This value can differ from the field once the value held under this key has been updated.
    return tmp0.value
  }

  /**
   * The second true default. Its key differs from the first only by when-1, which keeps the two
   * States apart.
   */
  private var `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`: Boolean = true
  private var `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-DocumentDetectedDialog", offset = 3586)
  fun `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`
    }
    var tmp0 = `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`
    // The same lazy fill as the first accessor: a null cache means no State has been obtained yet
    // for this key.
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-DocumentDetectedDialog", `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`)
      `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * The only Boolean in this object whose default is false.
   */
  private var `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`: Boolean = false
  private var `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-DocumentDetectedDialog", offset = 1502)
  fun `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`(): Boolean {
    // With live literals off this returns false, the default above.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`
    }
    var tmp0 = `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-DocumentDetectedDialog", `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog`)
      // After this assignment the field no longer affects enabled reads of this key.
      `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-DocumentDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * Int default, read directly until live literals are enabled.
   */
  private var `Int$class-DocumentDetectedDialog`: Int = 8
  private var `State$Int$class-DocumentDetectedDialog`: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-DocumentDetectedDialog", offset = -1)
  fun `Int$class-DocumentDetectedDialog`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-DocumentDetectedDialog`
    }
    var tmp0 = `State$Int$class-DocumentDetectedDialog`
    if (tmp0 == null) {
      // Seeded with the Int field, so the first live read returns the same number as the disabled
      // path.
      tmp0 = liveLiteral("Int\$class-DocumentDetectedDialog", `Int$class-DocumentDetectedDialog`)
      `State$Int$class-DocumentDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * String default "try_again", returned unchanged on the disabled path.
   */
  private var `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`: String = "try_again"
  private var `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-DocumentDetectedDialog", offset = 3213)
  fun `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`
    }
    var tmp0 = `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`
    if (tmp0 == null) {
      // The State starts at "try_again", and later reads follow whatever value that key holds.
      tmp0 = liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-DocumentDetectedDialog", `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog`)
      `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-DocumentDetectedDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * Default "continue", handled like the "try_again" string above but with its own key and cache.
   */
  private var `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`: String = "continue"
  private var `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-DocumentDetectedDialog", offset = 3791)
  fun `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`
    }
    var tmp0 = `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("String\$arg-3\$call-log\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-DocumentDetectedDialog", `String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog`)
      `State$String$arg-3$call-log$branch$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-DocumentDetectedDialog` = tmp0
    }
    // Once live literals are on, this returns the cached State's value and never reads the field.
    return tmp0.value
  }
}
