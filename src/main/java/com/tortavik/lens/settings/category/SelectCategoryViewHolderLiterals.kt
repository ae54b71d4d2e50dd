/*
 * Provides one Int literal and five String literals, each behind a getter that returns its private
 * default when isLiveLiteralsEnabled is false. When live literals are on, the getter gets a State
 * for its key from liveLiteral on the first call, passing the default. It stores that State in the
 * matching cache field and afterwards returns the State's value. The five String literals share
 * the default ' : ' but have distinct keys and caches, so each can take a different value at
 * runtime.
 */
package com.tortavik.lens.settings.category

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literal values used by SelectCategoryViewHolder.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Scanner_ANDROID_master/scannerlib/src/main/java/com/tortavik/lens/settings/category/SelectCategoryViewHolder.kt")
object SelectCategoryViewHolderLiterals {
  /**
   * Defaults read only by the getters; no code here assigns them again.
   */
  private var `Int$class-SelectCategoryViewHolder`: Int = 8
  /**
   * All five String defaults are the same text, yet each has its own key, so they are not
   * interchangeable when live literals are on.
   */
  private var `String$arg-0$call-plus$$this$call-plus$branch$when$fun-getCategoryType$class-SelectCategoryViewHolder`: String = " : "
  private var `String$arg-0$call-plus$$this$call-plus$branch-1$when$fun-getCategoryType$class-SelectCategoryViewHolder`: String = " : "
  private var `String$arg-0$call-plus$$this$call-plus$branch-2$when$fun-getCategoryType$class-SelectCategoryViewHolder`: String = " : "
  private var `String$arg-0$call-plus$$this$call-plus$branch-3$when$fun-getCategoryType$class-SelectCategoryViewHolder`: String = " : "
  private var `String$arg-0$call-plus$$this$call-plus$else$when$fun-getCategoryType$class-SelectCategoryViewHolder`: String = " : "
  /**
   * Caches for the States returned by liveLiteral; each is null until the matching getter first
   * runs with live literals enabled.
   */
  private var `State$Int$class-SelectCategoryViewHolder`: State<Int>? = null
  private var `State$String$arg-0$call-plus$$this$call-plus$branch$when$fun-getCategoryType$class-SelectCategoryViewHolder`: State<String>? = null
  private var `State$String$arg-0$call-plus$$this$call-plus$branch-1$when$fun-getCategoryType$class-SelectCategoryViewHolder`: State<String>? = null
  private var `State$String$arg-0$call-plus$$this$call-plus$branch-2$when$fun-getCategoryType$class-SelectCategoryViewHolder`: State<String>? = null
  private var `State$String$arg-0$call-plus$$this$call-plus$branch-3$when$fun-getCategoryType$class-SelectCategoryViewHolder`: State<String>? = null
  private var `State$String$arg-0$call-plus$$this$call-plus$else$when$fun-getCategoryType$class-SelectCategoryViewHolder`: State<String>? = null
  /**
   * Returns 8 while live literals are off; otherwise returns the value of the State cached for
   * this key.
   */
  @LiveLiteralInfo(key = "Int\$class-SelectCategoryViewHolder", offset = -1)
  fun `Int$class_SelectCategoryViewHolder`(): Int {
    // Checked on each call, so the disabled path never reads or fills the cache.
    if (!isLiveLiteralsEnabled) {
      return `Int$class-SelectCategoryViewHolder`
    }
    // The cache is copied to a local so that, after the null check, Kotlin treats it as non-null
    // when .value is read.
    var tmp1_group = `State$Int$class-SelectCategoryViewHolder`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$class-SelectCategoryViewHolder", `Int$class-SelectCategoryViewHolder`)
      `State$Int$class-SelectCategoryViewHolder` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Example for the first String getter: with live literals off it gives ' : ' from the field.
   * With them on, the first call yields a State starting at ' : ', and each later call returns
   * that same State's value.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$branch\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", offset = 2123)
  fun `String$arg_0$call_plus$$this$call_plus$branch$when$fun_getCategoryType$class_SelectCategoryViewHolder`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$branch$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    }
    var tmp1_group =
        `State$String$arg-0$call-plus$$this$call-plus$branch$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    if (tmp1_group == null) {
      // Only reached when the cache is null, so once a State is cached this call is skipped.
      tmp1_group = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$branch\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", `String$arg-0$call-plus$$this$call-plus$branch$when$fun-getCategoryType$class-SelectCategoryViewHolder`)
      `State$String$arg-0$call-plus$$this$call-plus$branch$when$fun-getCategoryType$class-SelectCategoryViewHolder` =
          tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Same lookup for its own key; a change made to the first String's key does not reach this one.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$branch-1\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", offset = 2296)
  fun `String$arg_0$call_plus$$this$call_plus$branch_1$when$fun_getCategoryType$class_SelectCategoryViewHolder`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$branch-1$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    }
    var tmp1_group =
        `State$String$arg-0$call-plus$$this$call-plus$branch-1$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$branch-1\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", `String$arg-0$call-plus$$this$call-plus$branch-1$when$fun-getCategoryType$class-SelectCategoryViewHolder`)
      `State$String$arg-0$call-plus$$this$call-plus$branch-1$when$fun-getCategoryType$class-SelectCategoryViewHolder` =
          tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Default ' : ' with its own State field; the value returned tracks only this key.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$branch-2\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", offset = 2471)
  fun `String$arg_0$call_plus$$this$call_plus$branch_2$when$fun_getCategoryType$class_SelectCategoryViewHolder`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$branch-2$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    }
    var tmp1_group =
        `State$String$arg-0$call-plus$$this$call-plus$branch-2$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$branch-2\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", `String$arg-0$call-plus$$this$call-plus$branch-2$when$fun-getCategoryType$class-SelectCategoryViewHolder`)
      `State$String$arg-0$call-plus$$this$call-plus$branch-2$when$fun-getCategoryType$class-SelectCategoryViewHolder` =
          tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Built like the other String getters; its key string differs from its neighbours only in the
   * branch-3 segment.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$branch-3\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", offset = 2653)
  fun `String$arg_0$call_plus$$this$call_plus$branch_3$when$fun_getCategoryType$class_SelectCategoryViewHolder`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$branch-3$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    }
    var tmp1_group =
        `State$String$arg-0$call-plus$$this$call-plus$branch-3$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$branch-3\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", `String$arg-0$call-plus$$this$call-plus$branch-3$when$fun-getCategoryType$class-SelectCategoryViewHolder`)
      `State$String$arg-0$call-plus$$this$call-plus$branch-3$when$fun-getCategoryType$class-SelectCategoryViewHolder` =
          tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Last getter, keyed with else where the others use a branch segment; it returns ' : ' until its
   * own State is changed.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-plus\$\$this\$call-plus\$else\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", offset = 2814)
  fun `String$arg_0$call_plus$$this$call_plus$else$when$fun_getCategoryType$class_SelectCategoryViewHolder`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-plus$$this$call-plus$else$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    }
    var tmp1_group =
        `State$String$arg-0$call-plus$$this$call-plus$else$when$fun-getCategoryType$class-SelectCategoryViewHolder`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("String\$arg-0\$call-plus\$\$this\$call-plus\$else\$when\$fun-getCategoryType\$class-SelectCategoryViewHolder", `String$arg-0$call-plus$$this$call-plus$else$when$fun-getCategoryType$class-SelectCategoryViewHolder`)
      `State$String$arg-0$call-plus$$this$call-plus$else$when$fun-getCategoryType$class-SelectCategoryViewHolder` =
          tmp1_group
    }
    // Returns the cached State's value; the field default is used only as the starting value when
    // the State was created.
    return tmp1_group.value
  }
}
