/*
 * Holds fifteen fixed values (two chars, four ints and nine strings), each behind a no-argument
 * accessor that callers use instead of writing the literal. Every accessor follows the same path.
 * With isLiveLiteralsEnabled false it returns its private default field. With it true it reads a
 * State kept in a second private field, and creates that State on the first such call by passing
 * the key and the default to liveLiteral. That cache field is written only while it is null, so
 * later enabled calls reuse one State and read its current value. The accessors share no fields,
 * so they can be called in any order.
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
 * Live literal holders for DocumentBrowserFragment: each accessor returns the default value
 * unless live literals are enabled, in which case the value is read from a lazily created State.
 */
@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
@LiveLiteralFileInfo(file = "/private/var/ci/workspace/Scanner_ANDROID_master/scannersdk/src/main/java/com/tortavik/lens/camera/views/DocumentBrowserFragment.kt")
object DocumentBrowserFragmentLiterals {
  /**
   * Default for this entry. It is private and nothing in this object reassigns it, so it stays
   * '.'. It is what the accessor returns with the flag off, and it seeds the State on the first
   * enabled call.
   */
  private var `Char$arg-0$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`: Char = '.'
  /**
   * Null until the first call made with live literals enabled, then holds the State that
   * liveLiteral returned; this object never sets it back to null.
   */
  private var `State$Char$arg-0$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`: State<Char>? = null

  /**
   * The key in this annotation names the same entry as the string passed to liveLiteral below and
   * must stay identical to it. The function name differs only in using underscores where the key
   * and field names use hyphens.
   */
  @LiveLiteralInfo(key = "Char\$arg-0\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-DocumentBrowserFragment", offset = 3717)
  fun `Char$arg_0$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_DocumentBrowserFragment`(): Char {
    // The flag is read on every call rather than once, so enabling it later sends the next read
    // through the State path.
    if (!isLiveLiteralsEnabled) {
      // Flag off: no State is created and liveLiteral is never called, so the cost is one flag
      // check and a field read.
      return `Char$arg-0$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
    }
    // On a null cache, liveLiteral gets the key and the default, and also stores the result before
    // it is used. Example: the first enabled call finds null, gets a State seeded with '.', caches
    // it and returns '.'. A second call finds the cache set and skips liveLiteral.
    val state = `State$Char$arg-0$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "Char\$arg-0\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-DocumentBrowserFragment",
        `Char$arg-0$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
      ).also { `State$Char$arg-0$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment` = it }
    // Returns the State's current value, which can differ from the default field once the State
    // has been changed.
    return state.value
  }

  /**
   * A second '.' entry with its own key, so it can change independently of the one above even
   * though both defaults are equal.
   */
  private var `Char$arg-0$call-substringBeforeLast$val-fileName$fun-createTempFile$class-DocumentBrowserFragment`: Char = '.'
  private var `State$Char$arg-0$call-substringBeforeLast$val-fileName$fun-createTempFile$class-DocumentBrowserFragment`: State<Char>? = null

  /**
   * The key is written with escaped dollar signs, so at runtime it contains literal '$' separators
   * and reads the same as the backticked field name.
   */
  @LiveLiteralInfo(key = "Char\$arg-0\$call-substringBeforeLast\$val-fileName\$fun-createTempFile\$class-DocumentBrowserFragment", offset = 3648)
  fun `Char$arg_0$call_substringBeforeLast$val_fileName$fun_createTempFile$class_DocumentBrowserFragment`(): Char {
    if (!isLiveLiteralsEnabled) {
      return `Char$arg-0$call-substringBeforeLast$val-fileName$fun-createTempFile$class-DocumentBrowserFragment`
    }
    // The key is repeated here as its own literal rather than read from the annotation, so
    // renaming an entry means editing both strings.
    val state = `State$Char$arg-0$call-substringBeforeLast$val-fileName$fun-createTempFile$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "Char\$arg-0\$call-substringBeforeLast\$val-fileName\$fun-createTempFile\$class-DocumentBrowserFragment",
        `Char$arg-0$call-substringBeforeLast$val-fileName$fun-createTempFile$class-DocumentBrowserFragment`
      ).also { `State$Char$arg-0$call-substringBeforeLast$val-fileName$fun-createTempFile$class-DocumentBrowserFragment` = it }
    // The Char comes straight from the State<Char>, with no conversion or fallback to the default
    // field.
    return state.value
  }

  /**
   * Default -1. With the flag on and the State unchanged, the accessor below also returns -1.
   */
  private var `Int$arg-0$call-createConfirmCropFragment$arg-0$call-startFragment$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`: Int = -1
  /**
   * Typed State<Int> to match the accessor's Int return, so state.value needs no cast.
   */
  private var `State$Int$arg-0$call-createConfirmCropFragment$arg-0$call-startFragment$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`: State<Int>? = null

  /**
   * This key holds $no-name-provided$ and $anonymous$ segments verbatim. The lookup string below
   * repeats them exactly, and both must change together.
   */
  @LiveLiteralInfo(key = "Int\$arg-0\$call-createConfirmCropFragment\$arg-0\$call-startFragment\$fun-onImageProcessingFinish\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-mImageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onResume\$class-DocumentBrowserFragment", offset = 6672)
  fun `Int$arg_0$call_createConfirmCropFragment$arg_0$call_startFragment$fun_onImageProcessingFinish$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_mImageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onResume$class_DocumentBrowserFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-0$call-createConfirmCropFragment$arg-0$call-startFragment$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
    }
    // Only the first enabled call reaches liveLiteral. After that, each read costs a flag check, a
    // null check and a value read.
    val state = `State$Int$arg-0$call-createConfirmCropFragment$arg-0$call-startFragment$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "Int\$arg-0\$call-createConfirmCropFragment\$arg-0\$call-startFragment\$fun-onImageProcessingFinish\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-mImageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onResume\$class-DocumentBrowserFragment",
        `Int$arg-0$call-createConfirmCropFragment$arg-0$call-startFragment$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
      ).also { `State$Int$arg-0$call-createConfirmCropFragment$arg-0$call-startFragment$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Another -1 default, kept as a separate entry from the previous one, so each has its own key
   * and cache field.
   */
  private var `Int$arg-1$call-EQEQ$$this$call-not$cond$if$branch$if$fun-$anonymous$$arg-0$call-use$else$when$fun-getFileName$class-DocumentBrowserFragment`: Int = -1
  private var `State$Int$arg-1$call-EQEQ$$this$call-not$cond$if$branch$if$fun-$anonymous$$arg-0$call-use$else$when$fun-getFileName$class-DocumentBrowserFragment`: State<Int>? = null

  /**
   * The key contains a doubled $$ segment. It is part of the text and must be kept when the key is
   * copied into the lookup below.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-use\$else\$when\$fun-getFileName\$class-DocumentBrowserFragment", offset = 4423)
  fun `Int$arg_1$call_EQEQ$$this$call_not$cond$if$branch$if$fun_$anonymous$$arg_0$call_use$else$when$fun_getFileName$class_DocumentBrowserFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-EQEQ$$this$call-not$cond$if$branch$if$fun-$anonymous$$arg-0$call-use$else$when$fun-getFileName$class-DocumentBrowserFragment`
    }
    // The also block runs only when liveLiteral was called, so a State already in the cache is
    // never replaced.
    val state = `State$Int$arg-1$call-EQEQ$$this$call-not$cond$if$branch$if$fun-$anonymous$$arg-0$call-use$else$when$fun-getFileName$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "Int\$arg-1\$call-EQEQ\$\$this\$call-not\$cond\$if\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-use\$else\$when\$fun-getFileName\$class-DocumentBrowserFragment",
        `Int$arg-1$call-EQEQ$$this$call-not$cond$if$branch$if$fun-$anonymous$$arg-0$call-use$else$when$fun-getFileName$class-DocumentBrowserFragment`
      ).also { `State$Int$arg-1$call-EQEQ$$this$call-not$cond$if$branch$if$fun-$anonymous$$arg-0$call-use$else$when$fun-getFileName$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default 8, for an entry whose key names only the class, with no function or call segment.
   */
  private var `Int$class-DocumentBrowserFragment`: Int = 8
  private var `State$Int$class-DocumentBrowserFragment`: State<Int>? = null

  /**
   * This annotation gives offset -1, while every other entry in this object gives a non-negative
   * offset.
   */
  @LiveLiteralInfo(key = "Int\$class-DocumentBrowserFragment", offset = -1)
  fun `Int$class_DocumentBrowserFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-DocumentBrowserFragment`
    }
    // Same lookup as the longer accessors, written on fewer lines. A null cache leads to
    // liveLiteral with the class-only key and 8, and then the State is cached.
    val state = `State$Int$class-DocumentBrowserFragment`
      ?: liveLiteral("Int\$class-DocumentBrowserFragment", `Int$class-DocumentBrowserFragment`)
        .also { `State$Int$class-DocumentBrowserFragment` = it }
    // With the flag on, returns 8 until the State's value is changed.
    return state.value
  }

  /**
   * Default 0, the only zero-valued Int entry here; reads with the flag off always get 0.
   */
  private var `Int$set-arg1$fun-$anonymous$$arg-0$call-also$else$when$val-msg$fun-sendImageProcessorMessage$class-DocumentBrowserFragment`: Int = 0
  private var `State$Int$set-arg1$fun-$anonymous$$arg-0$call-also$else$when$val-msg$fun-sendImageProcessorMessage$class-DocumentBrowserFragment`: State<Int>? = null

  @LiveLiteralInfo(key = "Int\$set-arg1\$fun-\$anonymous\$\$arg-0\$call-also\$else\$when\$val-msg\$fun-sendImageProcessorMessage\$class-DocumentBrowserFragment", offset = 8599)
  fun `Int$set_arg1$fun_$anonymous$$arg_0$call_also$else$when$val_msg$fun_sendImageProcessorMessage$class_DocumentBrowserFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$set-arg1$fun-$anonymous$$arg-0$call-also$else$when$val-msg$fun-sendImageProcessorMessage$class-DocumentBrowserFragment`
    }
    // If liveLiteral throws, also never runs, so the cache stays null and the next enabled call
    // tries again.
    val state = `State$Int$set-arg1$fun-$anonymous$$arg-0$call-also$else$when$val-msg$fun-sendImageProcessorMessage$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "Int\$set-arg1\$fun-\$anonymous\$\$arg-0\$call-also\$else\$when\$val-msg\$fun-sendImageProcessorMessage\$class-DocumentBrowserFragment",
        `Int$set-arg1$fun-$anonymous$$arg-0$call-also$else$when$val-msg$fun-sendImageProcessorMessage$class-DocumentBrowserFragment`
      ).also { `State$Int$set-arg1$fun-$anonymous$$arg-0$call-also$else$when$val-msg$fun-sendImageProcessorMessage$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * String default "." is a one-character String. It is separate from the Char '.' entries above
   * and is read through its own State<String>.
   */
  private var `String$$this$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`: String = "."
  private var `State$String$$this$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$\$this\$call-plus\$val-fileExtension\$fun-createTempFile\$class-DocumentBrowserFragment", offset = 3688)
  fun `String$$this$call_plus$val_fileExtension$fun_createTempFile$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$$this$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
    }
    // Same null-check-then-cache step. The String type parameter ties this State to the accessor's
    // return type.
    val state = `State$String$$this$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$\$this\$call-plus\$val-fileExtension\$fun-createTempFile\$class-DocumentBrowserFragment",
        `String$$this$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
      ).also { `State$String$$this$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default "Worker Thread", returned unchanged when the flag is off.
   */
  private var `String$arg-0$call-$init$$arg-0$call-$set-mImageThread$$branch$if$fun-onResume$class-DocumentBrowserFragment`: String = "Worker Thread"
  private var `State$String$arg-0$call-$init$$arg-0$call-$set-mImageThread$$branch$if$fun-onResume$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-\$init\$\$arg-0\$call-\$set-mImageThread\$\$branch\$if\$fun-onResume\$class-DocumentBrowserFragment", offset = 4749)
  fun `String$arg_0$call_$init$$arg_0$call_$set_mImageThread$$branch$if$fun_onResume$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$init$$arg-0$call-$set-mImageThread$$branch$if$fun-onResume$class-DocumentBrowserFragment`
    }
    val state = `State$String$arg-0$call-$init$$arg-0$call-$set-mImageThread$$branch$if$fun-onResume$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-0\$call-\$init\$\$arg-0\$call-\$set-mImageThread\$\$branch\$if\$fun-onResume\$class-DocumentBrowserFragment",
        `String$arg-0$call-$init$$arg-0$call-$set-mImageThread$$branch$if$fun-onResume$class-DocumentBrowserFragment`
      ).also { `State$String$arg-0$call-$init$$arg-0$call-$set-mImageThread$$branch$if$fun-onResume$class-DocumentBrowserFragment` = it }
    return state.value
  }

  private var `String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-setUpBrowseListener$class-DocumentBrowserFragment`: String = "*/*"
  private var `State$String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-setUpBrowseListener$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-0\$call-setType\$fun-\$anonymous\$\$arg-0\$call-apply\$val-intent\$fun-setUpBrowseListener\$class-DocumentBrowserFragment", offset = 1855)
  fun `String$arg_0$call_setType$fun_$anonymous$$arg_0$call_apply$val_intent$fun_setUpBrowseListener$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-setUpBrowseListener$class-DocumentBrowserFragment`
    }
    val state = `State$String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-setUpBrowseListener$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-0\$call-setType\$fun-\$anonymous\$\$arg-0\$call-apply\$val-intent\$fun-setUpBrowseListener\$class-DocumentBrowserFragment",
        `String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-setUpBrowseListener$class-DocumentBrowserFragment`
      ).also { `State$String$arg-0$call-setType$fun-$anonymous$$arg-0$call-apply$val-intent$fun-setUpBrowseListener$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default "onPhotoProcessingError". Its key differs from the next entry's only in the function
   * segment, which keeps the two as separate entries.
   */
  private var `String$arg-1$call-d$fun-onImageProcessingError$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`: String = "onPhotoProcessingError"
  private var `State$String$arg-1$call-d$fun-onImageProcessingError$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onImageProcessingError\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-mImageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onResume\$class-DocumentBrowserFragment", offset = 5832)
  fun `String$arg_1$call_d$fun_onImageProcessingError$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_mImageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onResume$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-d$fun-onImageProcessingError$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
    }
    val state = `State$String$arg-1$call-d$fun-onImageProcessingError$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-1\$call-d\$fun-onImageProcessingError\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-mImageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onResume\$class-DocumentBrowserFragment",
        `String$arg-1$call-d$fun-onImageProcessingError$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
      ).also { `State$String$arg-1$call-d$fun-onImageProcessingError$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default "onPhotoProcessingFinish", paired with the entry above under a key that differs only
   * in its function segment.
   */
  private var `String$arg-1$call-d$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`: String = "onPhotoProcessingFinish"
  private var `State$String$arg-1$call-d$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-1\$call-d\$fun-onImageProcessingFinish\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-mImageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onResume\$class-DocumentBrowserFragment", offset = 6364)
  fun `String$arg_1$call_d$fun_onImageProcessingFinish$class_$no_name_provided$$arg_1$call_$init$$arg_0$call_$set_mImageProcessor$$branch$if$fun_$anonymous$$arg_0$call_let$else$when$fun_$anonymous$$arg_0$call_let$else$when$fun_onResume$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-d$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
    }
    val state = `State$String$arg-1$call-d$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-1\$call-d\$fun-onImageProcessingFinish\$class-\$no-name-provided\$\$arg-1\$call-\$init\$\$arg-0\$call-\$set-mImageProcessor\$\$branch\$if\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-\$anonymous\$\$arg-0\$call-let\$else\$when\$fun-onResume\$class-DocumentBrowserFragment",
        `String$arg-1$call-d$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment`
      ).also { `State$String$arg-1$call-d$fun-onImageProcessingFinish$class-$no-name-provided$$arg-1$call-$init$$arg-0$call-$set-mImageProcessor$$branch$if$fun-$anonymous$$arg-0$call-let$else$when$fun-$anonymous$$arg-0$call-let$else$when$fun-onResume$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default "File not valid". The accessor reads state.value on every call and keeps no copy of
   * it, so a change made through the State reaches callers on their next read.
   */
  private var `String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-DocumentBrowserFragment`: String = "File not valid"
  private var `State$String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$branch\$if-1\$fun-checkFileSelected\$class-DocumentBrowserFragment", offset = 2309)
  fun `String$arg_1$call_makeText$$this$call_show$branch$if$branch$if_1$fun_checkFileSelected$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-DocumentBrowserFragment`
    }
    val state = `State$String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-1\$call-makeText\$\$this\$call-show\$branch\$if\$branch\$if-1\$fun-checkFileSelected\$class-DocumentBrowserFragment",
        `String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-DocumentBrowserFragment`
      ).also { `State$String$arg-1$call-makeText$$this$call-show$branch$if$branch$if-1$fun-checkFileSelected$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Its own entry under a substringAfterLast key, distinct from the Char entry at the top that
   * shares most of the same key path.
   */
  private var `String$arg-1$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`: String = ""
  private var `State$String$arg-1$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-1\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-DocumentBrowserFragment", offset = 3722)
  fun `String$arg_1$call_substringAfterLast$arg_0$call_plus$val_fileExtension$fun_createTempFile$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-1$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
    }
    // If liveLiteral is reached, the default passed in is whatever this field holds, which nothing
    // in this object changes.
    val state = `State$String$arg-1$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-1\$call-substringAfterLast\$arg-0\$call-plus\$val-fileExtension\$fun-createTempFile\$class-DocumentBrowserFragment",
        `String$arg-1$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment`
      ).also { `State$String$arg-1$call-substringAfterLast$arg-0$call-plus$val-fileExtension$fun-createTempFile$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default "gallery". Its key names setUpAnalytics, which sets it apart from any other entry with
   * the same text.
   */
  private var `String$arg-3$call-log$fun-setUpAnalytics$class-DocumentBrowserFragment`: String = "gallery"
  private var `State$String$arg-3$call-log$fun-setUpAnalytics$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-DocumentBrowserFragment", offset = 1562)
  fun `String$arg_3$call_log$fun_setUpAnalytics$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-3$call-log$fun-setUpAnalytics$class-DocumentBrowserFragment`
    }
    val state = `State$String$arg-3$call-log$fun-setUpAnalytics$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$arg-3\$call-log\$fun-setUpAnalytics\$class-DocumentBrowserFragment",
        `String$arg-3$call-log$fun-setUpAnalytics$class-DocumentBrowserFragment`
      ).also { `State$String$arg-3$call-log$fun-setUpAnalytics$class-DocumentBrowserFragment` = it }
    return state.value
  }

  /**
   * Default "docscan-temp-file.pdf", the last entry. Entries are ordered by key (Char, then Int,
   * then String, then alphabetically), not by the offsets in their annotations.
   */
  private var `String$branch$when$val-file$fun-createTempFile$class-DocumentBrowserFragment`: String = "docscan-temp-file.pdf"
  private var `State$String$branch$when$val-file$fun-createTempFile$class-DocumentBrowserFragment`: State<String>? = null

  @LiveLiteralInfo(key = "String\$branch\$when\$val-file\$fun-createTempFile\$class-DocumentBrowserFragment", offset = 3578)
  fun `String$branch$when$val_file$fun_createTempFile$class_DocumentBrowserFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$branch$when$val-file$fun-createTempFile$class-DocumentBrowserFragment`
    }
    val state = `State$String$branch$when$val-file$fun-createTempFile$class-DocumentBrowserFragment`
      ?: liveLiteral(
        "String\$branch\$when\$val-file\$fun-createTempFile\$class-DocumentBrowserFragment",
        `String$branch$when$val-file$fun-createTempFile$class-DocumentBrowserFragment`
      ).also { `State$String$branch$when$val-file$fun-createTempFile$class-DocumentBrowserFragment` = it }
    return state.value
  }
}
