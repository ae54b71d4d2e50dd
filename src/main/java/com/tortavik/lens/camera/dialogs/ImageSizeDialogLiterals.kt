/*
 * Serves four values, each either directly from its default field or through a State cached on
 * first use. With live literals on, an accessor's first call registers a State under its
 * annotation key via liveLiteral, seeded with the field, and keeps it for every later read. The
 * defaults are true, true, false and an Int. The caches are independent, so the accessors can be
 * called in any order.
 */
package com.tortavik.lens.camera.dialogs

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literals of ImageSizeDialog; each falls back to its default when live literals are off.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/camera/dialogs/ImageSizeDialog.kt")
internal object ImageSizeDialogLiterals {
  /**
   * Default true. It is returned on the disabled path and is the State's initial value on the
   * enabled one.
   */
  private var `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`: Boolean = true
  /**
   * Null until the first enabled call, and kept for the rest of the object's life.
   */
  private var `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`: State<Boolean>? = null

  /**
   * The key repeated in the body's liveLiteral call must stay identical to this one.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-ImageSizeDialog", offset = 2810)
  fun `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`(): Boolean {
    // Tested on each call before the cache, so switching live literals off brings back the plain
    // field.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`
    }
    var tmp0 = `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`
    if (tmp0 == null) {
      // Runs once per key; the State it returns starts from the field's value.
      tmp0 = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when\$fun-setupButtons\$class-ImageSizeDialog", `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog`)
      `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when$fun-setupButtons$class-ImageSizeDialog` = tmp0
    }
    // May report a value other than true once that key is updated.
    return tmp0.value
  }

  /**
   * Another true default. Its key carries when-1, so its State is separate from the one above.
   */
  private var `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`: Boolean = true
  private var `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-ImageSizeDialog", offset = 3042)
  fun `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`
    }
    var tmp0 = `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`
    // The first enabled call fills this cache; later calls skip the lookup.
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-1\$call-EQEQ\$cond\$if\$fun-\$anonymous\$\$arg-0\$call-setOnClickListener\$else\$when-1\$fun-setupButtons\$class-ImageSizeDialog", `Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog`)
      `State$Boolean$arg-1$call-EQEQ$cond$if$fun-$anonymous$$arg-0$call-setOnClickListener$else$when-1$fun-setupButtons$class-ImageSizeDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * False by default, unlike the two Booleans above.
   */
  private var `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`: Boolean = false
  private var `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-ImageSizeDialog", offset = 1261)
  fun `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`(): Boolean {
    // The disabled path returns false.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`
    }
    var tmp0 = `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-ImageSizeDialog", `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog`)
      `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-ImageSizeDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * Int default, used as is until live literals are on.
   */
  private var `Int$class-ImageSizeDialog`: Int = 8
  private var `State$Int$class-ImageSizeDialog`: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-ImageSizeDialog", offset = -1)
  fun `Int$class-ImageSizeDialog`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-ImageSizeDialog`
    }
    var tmp0 = `State$Int$class-ImageSizeDialog`
    if (tmp0 == null) {
      // Seeded with the Int field, so the first enabled read matches the disabled one.
      tmp0 = liveLiteral("Int\$class-ImageSizeDialog", `Int$class-ImageSizeDialog`)
      `State$Int$class-ImageSizeDialog` = tmp0
    }
    // Current value of the cached State for this key.
    return tmp0.value
  }
}
