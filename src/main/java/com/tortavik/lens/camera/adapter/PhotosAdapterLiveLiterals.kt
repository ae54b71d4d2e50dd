/*
 * Supplies PhotosAdapter's constant values through Compose live literals. When live literals are
 * disabled, each getter returns a private default field. Otherwise it returns the value of a State
 * looked up by a string key. That State is created on first use through liveLiteral, seeded with
 * the default, and cached in a nullable field, so later calls reuse it. The Boolean feeds the
 * attachToRoot argument of the row inflate call, and the String is the fallback result of
 * getItemByPosition.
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
@LiveLiteralFileInfo(file = "/builds/workspace/sdk_android_master/sdk/src/main/java/com/tortavik/lens/camera/adapter/PhotosAdapter.kt")
internal object PhotosAdapterLiveLiterals {
  // Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter
  private var `Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter`: Boolean =
    false
  /**
   * The key here matches the one passed to liveLiteral below, tying the annotation to this
   * getter's State.
   */
  @LiveLiteralInfo(
    key = "Boolean\$arg-2\$call-inflate\$val-itemBinding\$fun-onCreateViewHolder\$class-PhotosAdapter",
    offset = 832
  )
  fun `Boolean$arg_2$call_inflate$val_itemBinding$fun_onCreateViewHolder$class_PhotosAdapter`():
      Boolean {
    // With live literals off, no State is created and the plain field is returned.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter`
    }
    var state = `State$Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter`
    // Created on the first enabled call and stored, so each key maps to one cached State.
    if (state == null) {
      state = liveLiteral(
        "Boolean\$arg-2\$call-inflate\$val-itemBinding\$fun-onCreateViewHolder\$class-PhotosAdapter",
        `Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter`
      )
      `State$Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter` = state
    }
    // The current State value can differ from the field default while live literals are enabled.
    return state.value
  }

  // Int$class-PhotosAdapter
  private var `$$$Int$class-PhotosAdapter`: Int = 8
  @LiveLiteralInfo(key = "Int\$class-PhotosAdapter", offset = -1)
  fun `Int$class_PhotosAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `$$$Int$class-PhotosAdapter`
    }
    var state = `State$Int$class-PhotosAdapter`
    if (state == null) {
      state = liveLiteral("Int\$class-PhotosAdapter", `$$$Int$class-PhotosAdapter`)
      `State$Int$class-PhotosAdapter` = state
    }
    return state.value
  }

  // String$else$if$fun-getItemByPosition$class-PhotosAdapter
  private var `$$String$else$if$fun-getItemByPosition$class-PhotosAdapter`: String = ""
  @LiveLiteralInfo(
    key = "String\$else\$if\$fun-getItemByPosition\$class-PhotosAdapter",
    offset = 1644
  )
  fun `String$else$if$fun_getItemByPosition$class_PhotosAdapter`(): String {
    // Follows the same disabled, create-once, then read order as the Boolean getter.
    if (!isLiveLiteralsEnabled) {
      return `$$String$else$if$fun-getItemByPosition$class-PhotosAdapter`
    }
    var state = `State$String$else$if$fun-getItemByPosition$class-PhotosAdapter`
    if (state == null) {
      state = liveLiteral(
        "String\$else\$if\$fun-getItemByPosition\$class-PhotosAdapter",
        `$$String$else$if$fun-getItemByPosition$class-PhotosAdapter`
      )
      `State$String$else$if$fun-getItemByPosition$class-PhotosAdapter` = state
    }
    return state.value
  }

  // State
  private var `State$Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-PhotosAdapter`:
    State<Boolean>? =
    null
  /**
   * Each cache field starts null and is filled once by its own getter.
   */
  private var `State$Int$class-PhotosAdapter`: State<Int>? = null
  private var `State$String$else$if$fun-getItemByPosition$class-PhotosAdapter`: State<String>? =
    null
}
