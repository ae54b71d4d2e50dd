/*
 * Holds four fixed values (two booleans, one int and one string), each read through a no-argument
 * accessor. With isLiveLiteralsEnabled false, an accessor returns its private default. With it
 * true, it reads a State kept in a nullable field, which liveLiteral creates on the first enabled
 * call and which is reused afterwards.
 */
package com.tortavik.lens.camera.views

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

/**
 * Live literal holders for GalleryActivity: each accessor returns the default value
 * unless live literals are enabled, in which case the value is read from a lazily created State.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/ci/workspace/Scanner_ANDROID_master/scannersdk/src/main/java/com/tortavik/lens/camera/views/GalleryActivity.kt")
object GalleryActivityLiterals {
  /**
   * Default true. It is read through a State<Boolean>, so the accessor returns it without
   * conversion.
   */
  private var `Boolean$arg-2$call-startFadeOutAnimation$branch$if$fun-hideProgress$class-GalleryActivity`: Boolean = true
  private var `State$Boolean$arg-2$call-startFadeOutAnimation$branch$if$fun-hideProgress$class-GalleryActivity`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-startFadeOutAnimation\$branch\$if\$fun-hideProgress\$class-GalleryActivity", offset = 1643)
  fun `Boolean$arg_2$call_startFadeOutAnimation$branch$if$fun_hideProgress$class_GalleryActivity`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-startFadeOutAnimation$branch$if$fun-hideProgress$class-GalleryActivity`
    }
    val state = `State$Boolean$arg-2$call-startFadeOutAnimation$branch$if$fun-hideProgress$class-GalleryActivity`
      ?: liveLiteral(
        "Boolean\$arg-2\$call-startFadeOutAnimation\$branch\$if\$fun-hideProgress\$class-GalleryActivity",
        `Boolean$arg-2$call-startFadeOutAnimation$branch$if$fun-hideProgress$class-GalleryActivity`
      ).also { `State$Boolean$arg-2$call-startFadeOutAnimation$branch$if$fun-hideProgress$class-GalleryActivity` = it }
    return state.value
  }

  /**
   * Default false, under a key that names only a function and the class, with no call or argument
   * segment.
   */
  private var `Boolean$fun-hasOngoingProcesses$class-GalleryActivity`: Boolean = false
  private var `State$Boolean$fun-hasOngoingProcesses$class-GalleryActivity`: State<Boolean>? = null

  @LiveLiteralInfo(key = "Boolean\$fun-hasOngoingProcesses\$class-GalleryActivity", offset = 1734)
  fun `Boolean$fun_hasOngoingProcesses$class_GalleryActivity`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$fun-hasOngoingProcesses$class-GalleryActivity`
    }
    val state = `State$Boolean$fun-hasOngoingProcesses$class-GalleryActivity`
      ?: liveLiteral("Boolean\$fun-hasOngoingProcesses\$class-GalleryActivity", `Boolean$fun-hasOngoingProcesses$class-GalleryActivity`)
        .also { `State$Boolean$fun-hasOngoingProcesses$class-GalleryActivity` = it }
    return state.value
  }

  /**
   * Default 8 with offset -1 in its annotation, like the class-only Int entry in the other holder
   * object; each object keeps its own field and cache.
   */
  private var `Int$class-GalleryActivity`: Int = 8
  private var `State$Int$class-GalleryActivity`: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$class-GalleryActivity", offset = -1)
  fun `Int$class_GalleryActivity`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-GalleryActivity`
    }
    // A null cache leads to liveLiteral with the class-only key and 8, and the State is stored
    // before its value is read.
    val state = `State$Int$class-GalleryActivity`
      ?: liveLiteral("Int\$class-GalleryActivity", `Int$class-GalleryActivity`)
        .also { `State$Int$class-GalleryActivity` = it }
    return state.value
  }

  /**
   * Default "gallery". The other holder object has an entry with the same text, but this one is
   * held under a key naming onCreate and has its own cache field.
   */
  private var `String$arg-3$call-log$fun-onCreate$class-GalleryActivity`: String = "gallery"
  private var `State$String$arg-3$call-log$fun-onCreate$class-GalleryActivity`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-onCreate\$class-GalleryActivity", offset = 2206)
  fun `String$arg_3$call_log$fun_onCreate$class_GalleryActivity`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-log$fun-onCreate$class-GalleryActivity`
    }
    // If liveLiteral throws here, the cache is left null and the next enabled call tries again.
    val state = `State$String$arg-3$call-log$fun-onCreate$class-GalleryActivity`
      ?: liveLiteral("String\$arg-3\$call-log\$fun-onCreate\$class-GalleryActivity", `String$arg-3$call-log$fun-onCreate$class-GalleryActivity`)
        .also { `State$String$arg-3$call-log$fun-onCreate$class-GalleryActivity` = it }
    return state.value
  }
}
