/*
 * Holds the values of nine named Int and Boolean literals and hands each out through its own
 * getter. When isLiveLiteralsEnabled is false, a getter returns its private field directly.
 * Otherwise it asks liveLiteral for a State under the getter's key, passing the field as the
 * initial value, caches that State in the paired State field and returns its current value. Each
 * literal has three parts that must stay in step: the default field, the State cache field and the
 * getter, whose annotation key and liveLiteral key are the same string.
 */
package com.tortavik.lens.settings.category

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literal values used by SelectCategoryAdapter.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Scanner_ANDROID_master/scannerlib/src/main/java/com/tortavik/lens/settings/category/SelectCategoryAdapter.kt")
object SelectCategoryAdapterLiterals {
  /**
   * Default values; only the getters below read them, and nothing in this object reassigns them.
   */
  private var `Int$class-SelectCategoryAdapter`: Int = 8
  private var `Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-SelectCategoryAdapter`: Boolean = false
  private var `Int$arg-1$call-EQEQ$cond$if$fun-onSelectCase1$class-SelectCategoryAdapter`: Int = -1
  private var `Int$arg-1$call-greaterOrEqual$cond$if-1$fun-onSelectCase1$class-SelectCategoryAdapter`: Int = 0
  private var `Int$arg-1$call-greaterOrEqual$cond$if$branch$if$branch$if$fun-onSelectCase2$class-SelectCategoryAdapter`: Int = 0
  private var `Int$arg-1$call-EQEQ$cond$if$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`: Int = -1
  private var `Int$arg-1$call-greaterOrEqual$cond$if-1$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`: Int = 0
  private var `Int$arg-1$call-EQEQ$cond$if-1$fun-onSelectCase3$class-SelectCategoryAdapter`: Int = -1
  private var `Int$arg-1$call-greaterOrEqual$cond$if-2$fun-onSelectCase3$class-SelectCategoryAdapter`: Int = 0
  /**
   * State caches, one per default; null means the getter has not yet been called while live
   * literals were enabled.
   */
  private var `State$Int$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-SelectCategoryAdapter`: State<Boolean>? = null
  private var `State$Int$arg-1$call-EQEQ$cond$if$fun-onSelectCase1$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Int$arg-1$call-greaterOrEqual$cond$if-1$fun-onSelectCase1$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Int$arg-1$call-greaterOrEqual$cond$if$branch$if$branch$if$fun-onSelectCase2$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Int$arg-1$call-EQEQ$cond$if$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Int$arg-1$call-greaterOrEqual$cond$if-1$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Int$arg-1$call-EQEQ$cond$if-1$fun-onSelectCase3$class-SelectCategoryAdapter`: State<Int>? = null
  private var `State$Int$arg-1$call-greaterOrEqual$cond$if-2$fun-onSelectCase3$class-SelectCategoryAdapter`: State<Int>? = null
  /**
   * The getter name swaps the field's hyphens for underscores. In the key strings each dollar sign
   * is written as \$ so Kotlin keeps it literal instead of starting a string template.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$val-itemBinding\$fun-onCreateViewHolder\$class-SelectCategoryAdapter", offset = 828)
  fun `Boolean$arg_2$call_inflate$val_itemBinding$fun_onCreateViewHolder$class_SelectCategoryAdapter`(): Boolean {
    // The flag is checked on every call, so switching it off returns to the plain field even after
    // a State has been cached.
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-SelectCategoryAdapter`
    }
    // Copying the cached State into a local lets Kotlin smart-cast it to non-null after the check,
    // which it does not do for the mutable property itself.
    var tmp1_group = `State$Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      // liveLiteral is reached only while the cache is null, and the field's default is passed as
      // the starting value. The result is stored so that later calls skip this step.
      tmp1_group = liveLiteral("Boolean\$arg-2\$call-inflate\$val-itemBinding\$fun-onCreateViewHolder\$class-SelectCategoryAdapter", `Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-SelectCategoryAdapter`)
      `State$Boolean$arg-2$call-inflate$val-itemBinding$fun-onCreateViewHolder$class-SelectCategoryAdapter` = tmp1_group
    }
    // Example: with live literals on, the first call creates a State starting at false, and later
    // calls return that State's value, which stays false until it is changed under this key.
    return tmp1_group.value
  }
  /**
   * Returns 8 while live literals are off; with them on, the State for this key starts at 8.
   */
  @LiveLiteralInfo(key = "Int\$class-SelectCategoryAdapter", offset = -1)
  fun `Int$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-SelectCategoryAdapter`
    }
    // This is the same cache-then-read pattern as the Boolean getter above, using the Int State
    // field for this key.
    var tmp1_group = `State$Int$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$class-SelectCategoryAdapter", `Int$class-SelectCategoryAdapter`)
      `State$Int$class-SelectCategoryAdapter` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Default -1, so with live literals off every call returns -1.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$cond\$if\$fun-onSelectCase1\$class-SelectCategoryAdapter", offset = 1474)
  fun `Int$arg_1$call_EQEQ$cond$if$fun_onSelectCase1$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-EQEQ$cond$if$fun-onSelectCase1$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-EQEQ$cond$if$fun-onSelectCase1$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$if\$fun-onSelectCase1\$class-SelectCategoryAdapter", `Int$arg-1$call-EQEQ$cond$if$fun-onSelectCase1$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-EQEQ$cond$if$fun-onSelectCase1$class-SelectCategoryAdapter` = tmp1_group
    }
    // After the first enabled call, this returns the cached State's value rather than the -1
    // field.
    return tmp1_group.value
  }
  /**
   * Default 0; its State field stays null until the first call made while live literals are
   * enabled.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-greaterOrEqual\$cond\$if-1\$fun-onSelectCase1\$class-SelectCategoryAdapter", offset = 1559)
  fun `Int$arg_1$call_greaterOrEqual$cond$if_1$fun_onSelectCase1$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-greaterOrEqual$cond$if-1$fun-onSelectCase1$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-greaterOrEqual$cond$if-1$fun-onSelectCase1$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-greaterOrEqual\$cond\$if-1\$fun-onSelectCase1\$class-SelectCategoryAdapter", `Int$arg-1$call-greaterOrEqual$cond$if-1$fun-onSelectCase1$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-greaterOrEqual$cond$if-1$fun-onSelectCase1$class-SelectCategoryAdapter` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Default 0. It is kept apart from the other zero-valued literals by its own key and State
   * field, so a runtime change to this key leaves them untouched.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-greaterOrEqual\$cond\$if\$branch\$if\$branch\$if\$fun-onSelectCase2\$class-SelectCategoryAdapter", offset = 1949)
  fun `Int$arg_1$call_greaterOrEqual$cond$if$branch$if$branch$if$fun_onSelectCase2$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-greaterOrEqual$cond$if$branch$if$branch$if$fun-onSelectCase2$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-greaterOrEqual$cond$if$branch$if$branch$if$fun-onSelectCase2$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-greaterOrEqual\$cond\$if\$branch\$if\$branch\$if\$fun-onSelectCase2\$class-SelectCategoryAdapter", `Int$arg-1$call-greaterOrEqual$cond$if$branch$if$branch$if$fun-onSelectCase2$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-greaterOrEqual$cond$if$branch$if$branch$if$fun-onSelectCase2$class-SelectCategoryAdapter` = tmp1_group
    }
    // Returns the State's value, which starts at 0 and changes only through the liveLiteral entry
    // for this key.
    return tmp1_group.value
  }
  /**
   * Default -1; same lookup as above, caching under this getter's own State field.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$cond\$if\$branch\$if\$fun-onSelectCase3\$class-SelectCategoryAdapter", offset = 2318)
  fun `Int$arg_1$call_EQEQ$cond$if$branch$if$fun_onSelectCase3$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-EQEQ$cond$if$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-EQEQ$cond$if$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$if\$branch\$if\$fun-onSelectCase3\$class-SelectCategoryAdapter", `Int$arg-1$call-EQEQ$cond$if$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-EQEQ$cond$if$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Returns 0 on both paths until the State registered for this key is changed.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-greaterOrEqual\$cond\$if-1\$branch\$if\$fun-onSelectCase3\$class-SelectCategoryAdapter", offset = 2422)
  fun `Int$arg_1$call_greaterOrEqual$cond$if_1$branch$if$fun_onSelectCase3$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-greaterOrEqual$cond$if-1$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-greaterOrEqual$cond$if-1$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-greaterOrEqual\$cond\$if-1\$branch\$if\$fun-onSelectCase3\$class-SelectCategoryAdapter", `Int$arg-1$call-greaterOrEqual$cond$if-1$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-greaterOrEqual$cond$if-1$branch$if$fun-onSelectCase3$class-SelectCategoryAdapter` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Default -1; a null-cache check guards the one-time liveLiteral call here, as in every getter
   * in this object.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-EQEQ\$cond\$if-1\$fun-onSelectCase3\$class-SelectCategoryAdapter", offset = 2648)
  fun `Int$arg_1$call_EQEQ$cond$if_1$fun_onSelectCase3$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-EQEQ$cond$if-1$fun-onSelectCase3$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-EQEQ$cond$if-1$fun-onSelectCase3$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-EQEQ\$cond\$if-1\$fun-onSelectCase3\$class-SelectCategoryAdapter", `Int$arg-1$call-EQEQ$cond$if-1$fun-onSelectCase3$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-EQEQ$cond$if-1$fun-onSelectCase3$class-SelectCategoryAdapter` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Default 0; the last of the nine getters, built the same way as the others.
   */
  @LiveLiteralInfo(key = "Int\$arg-1\$call-greaterOrEqual\$cond\$if-2\$fun-onSelectCase3\$class-SelectCategoryAdapter", offset = 2740)
  fun `Int$arg_1$call_greaterOrEqual$cond$if_2$fun_onSelectCase3$class_SelectCategoryAdapter`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$arg-1$call-greaterOrEqual$cond$if-2$fun-onSelectCase3$class-SelectCategoryAdapter`
    }
    var tmp1_group = `State$Int$arg-1$call-greaterOrEqual$cond$if-2$fun-onSelectCase3$class-SelectCategoryAdapter`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$arg-1\$call-greaterOrEqual\$cond\$if-2\$fun-onSelectCase3\$class-SelectCategoryAdapter", `Int$arg-1$call-greaterOrEqual$cond$if-2$fun-onSelectCase3$class-SelectCategoryAdapter`)
      `State$Int$arg-1$call-greaterOrEqual$cond$if-2$fun-onSelectCase3$class-SelectCategoryAdapter` = tmp1_group
    }
    return tmp1_group.value
  }
}
