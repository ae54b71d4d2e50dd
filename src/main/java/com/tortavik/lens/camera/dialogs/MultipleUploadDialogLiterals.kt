/*
 * Holds two values, a false Boolean and an Int, each with a default field, a nullable State cache
 * and an accessor. With live literals on, an accessor's first call registers a State through
 * liveLiteral under its key, seeded with the field, and later calls read that cached State.
 */
package com.tortavik.lens.camera.dialogs

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literals of MultipleUploadDialog; each falls back to its default when live literals are off.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Tortavik_Lens_ANDROID_master/veryfilens/src/main/java/com/tortavik/lens/camera/dialogs/MultipleUploadDialog.kt")
internal object MultipleUploadDialogLiterals {
  /**
   * False by default, and the State's starting value once live literals are on.
   */
  private var `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`: Boolean = false
  private var `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-MultipleUploadDialog", offset = 1103)
  fun `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`
    }
    var tmp0 = `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-_binding\$\$fun-onCreateView\$class-MultipleUploadDialog", `Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog`)
      // Kept for all later calls, which then read the State instead of the field.
      `State$Boolean$arg-2$call-inflate$arg-0$call-$set-_binding$$fun-onCreateView$class-MultipleUploadDialog` = tmp0
    }
    return tmp0.value
  }

  /**
   * Int default, returned directly while live literals are off.
   */
  private var `Int$class-MultipleUploadDialog`: Int = 8
  private var `State$Int$class-MultipleUploadDialog`: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-MultipleUploadDialog", offset = -1)
  fun `Int$class-MultipleUploadDialog`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-MultipleUploadDialog`
    }
    var tmp0 = `State$Int$class-MultipleUploadDialog`
    if (tmp0 == null) {
      tmp0 = liveLiteral("Int\$class-MultipleUploadDialog", `Int$class-MultipleUploadDialog`)
      `State$Int$class-MultipleUploadDialog` = tmp0
    }
    // Equals the Int default until the value under this key is updated.
    return tmp0.value
  }
}
