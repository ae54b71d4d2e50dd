/*
 * Supplies one Int value keyed to PhotosViewHolder through Compose live literals. It returns the
 * default field when live literals are disabled. Otherwise it returns a State created once through
 * liveLiteral and cached in a nullable field.
 */
package com.tortavik.lens.camera.adapter

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(ComposeCompilerApi::class, InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/builds/workspace/sdk_android_master/sdk/src/main/java/com/tortavik/lens/camera/adapter/PhotosViewHolder.kt")
internal object PhotosViewHolderLiveLiterals {
  // Int$class-PhotosViewHolder
  private var `$$$Int$class-PhotosViewHolder`: Int = 8
  @LiveLiteralInfo(key = "Int\$class-PhotosViewHolder", offset = -1)
  fun `Int$class_PhotosViewHolder`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `$$$Int$class-PhotosViewHolder`
    }
    var state = `State$Int$class-PhotosViewHolder`
    // The State is created on the first enabled call and reused afterwards.
    if (state == null) {
      state = liveLiteral("Int\$class-PhotosViewHolder", `$$$Int$class-PhotosViewHolder`)
      `State$Int$class-PhotosViewHolder` = state
    }
    return state.value
  }

  // State
  private var `State$Int$class-PhotosViewHolder`: State<Int>? = null
}
