/*
 * Supplies five literals (one Int, two Booleans, two Strings), each through a getter that returns
 * its private default when isLiveLiteralsEnabled is false. With live literals on, a getter calls
 * liveLiteral for its key with the default as the starting value. It keeps the returned State in
 * its paired cache field and returns that State's value on every later call. The getters are
 * declared in a different order from the fields, and they are paired with fields by key, not by
 * position.
 */
package com.tortavik.lens.settings.category

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.LiveLiteralFileInfo
import androidx.compose.runtime.internal.LiveLiteralInfo
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-editable literal values used by SelectCategoryForScannerFragment.
@OptIn(InternalComposeApi::class)
@LiveLiteralFileInfo(file = "/private/var/jenkins/worker-macmini/workspace/Sample_Scanner_ANDROID_master/scannerlib/src/main/java/com/tortavik/lens/settings/category/SelectCategoryForScannerFragment.kt")
object SelectCategoryForScannerFragmentLiterals {
  /**
   * Defaults read only by the getters below; none is reassigned in this object.
   */
  private var `Int$class-SelectCategoryForScannerFragment`: Int = 8
  private var `Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SelectCategoryForScannerFragment`: Boolean = true
  private var `Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SelectCategoryForScannerFragment`: Boolean = false
  private var `String$arg-0$call-$set-currentCategoryName$$fun-$anonymous$$arg-0$call-run$branch$when$fun-onCreate$class-SelectCategoryForScannerFragment`: String = ""
  private var `String$arg-0$call-$set-currentCategoryName$$fun-removeCategory$class-SelectCategoryForScannerFragment`: String = ""
  /**
   * Lazily filled caches for the States; each stays null until its getter runs with live literals
   * enabled.
   */
  private var `State$Int$class-SelectCategoryForScannerFragment`: State<Int>? = null
  private var `State$Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SelectCategoryForScannerFragment`: State<Boolean>? = null
  private var `State$Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SelectCategoryForScannerFragment`: State<Boolean>? = null
  private var `State$String$arg-0$call-$set-currentCategoryName$$fun-$anonymous$$arg-0$call-run$branch$when$fun-onCreate$class-SelectCategoryForScannerFragment`: State<String>? = null
  private var `State$String$arg-0$call-$set-currentCategoryName$$fun-removeCategory$class-SelectCategoryForScannerFragment`: State<String>? = null
  /**
   * Returns true while live literals are off; with them on, the cached State starts at true.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onViewCreated\$class-SelectCategoryForScannerFragment", offset = 1650)
  fun `Boolean$arg_0$call_setHasOptionsMenu$fun_onViewCreated$class_SelectCategoryForScannerFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SelectCategoryForScannerFragment`
    }
    // A local copy of the cache lets Kotlin treat it as non-null after the check below, since a
    // mutable property cannot be smart-cast.
    var tmp1_group = `State$Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SelectCategoryForScannerFragment`
    if (tmp1_group == null) {
      // Storing the State means later calls skip liveLiteral and go straight to its value.
      tmp1_group = liveLiteral("Boolean\$arg-0\$call-setHasOptionsMenu\$fun-onViewCreated\$class-SelectCategoryForScannerFragment", `Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SelectCategoryForScannerFragment`)
      `State$Boolean$arg-0$call-setHasOptionsMenu$fun-onViewCreated$class-SelectCategoryForScannerFragment` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * Default false. Its key and State field are separate from the other Boolean, so the two can
   * differ at runtime.
   */
  @LiveLiteralInfo(key = "Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-SelectCategoryForScannerFragment", offset = 1454)
  fun `Boolean$arg_2$call_inflate$arg_0$call_$set_binding$$fun_onCreateView$class_SelectCategoryForScannerFragment`(): Boolean {
    if (!isLiveLiteralsEnabled) {
      return `Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SelectCategoryForScannerFragment`
    }
    var tmp1_group = `State$Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SelectCategoryForScannerFragment`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Boolean\$arg-2\$call-inflate\$arg-0\$call-\$set-binding\$\$fun-onCreateView\$class-SelectCategoryForScannerFragment", `Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SelectCategoryForScannerFragment`)
      `State$Boolean$arg-2$call-inflate$arg-0$call-$set-binding$$fun-onCreateView$class-SelectCategoryForScannerFragment` = tmp1_group
    }
    // Example: with live literals on, the cache is null on the first call, so liveLiteral is
    // called with false and its State is cached. A second call finds the cache set and returns
    // State.value.
    return tmp1_group.value
  }
  /**
   * Returns 8 from its field on the disabled path; its annotation gives offset -1, unlike the
   * other four.
   */
  @LiveLiteralInfo(key = "Int\$class-SelectCategoryForScannerFragment", offset = -1)
  fun `Int$class_SelectCategoryForScannerFragment`(): Int {
    if (!isLiveLiteralsEnabled) {
      return `Int$class-SelectCategoryForScannerFragment`
    }
    var tmp1_group = `State$Int$class-SelectCategoryForScannerFragment`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("Int\$class-SelectCategoryForScannerFragment", `Int$class-SelectCategoryForScannerFragment`)
      `State$Int$class-SelectCategoryForScannerFragment` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * The key string escapes every dollar sign, including the doubled ones, so it matches the
   * annotation key exactly.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-\$set-currentCategoryName\$\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onCreate\$class-SelectCategoryForScannerFragment", offset = 1139)
  fun `String$arg_0$call_$set_currentCategoryName$$fun_$anonymous$$arg_0$call_run$branch$when$fun_onCreate$class_SelectCategoryForScannerFragment`(): String {
    // Switching the flag off later skips the cache entirely and returns the field again.
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$set-currentCategoryName$$fun-$anonymous$$arg-0$call-run$branch$when$fun-onCreate$class-SelectCategoryForScannerFragment`
    }
    var tmp1_group = `State$String$arg-0$call-$set-currentCategoryName$$fun-$anonymous$$arg-0$call-run$branch$when$fun-onCreate$class-SelectCategoryForScannerFragment`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("String\$arg-0\$call-\$set-currentCategoryName\$\$fun-\$anonymous\$\$arg-0\$call-run\$branch\$when\$fun-onCreate\$class-SelectCategoryForScannerFragment", `String$arg-0$call-$set-currentCategoryName$$fun-$anonymous$$arg-0$call-run$branch$when$fun-onCreate$class-SelectCategoryForScannerFragment`)
      `State$String$arg-0$call-$set-currentCategoryName$$fun-$anonymous$$arg-0$call-run$branch$when$fun-onCreate$class-SelectCategoryForScannerFragment` = tmp1_group
    }
    return tmp1_group.value
  }
  /**
   * This is the second String literal. Its default and State are independent of the one above, so
   * changing one key does not change the other.
   */
  @LiveLiteralInfo(key = "String\$arg-0\$call-\$set-currentCategoryName\$\$fun-removeCategory\$class-SelectCategoryForScannerFragment", offset = 2459)
  fun `String$arg_0$call_$set_currentCategoryName$$fun_removeCategory$class_SelectCategoryForScannerFragment`(): String {
    if (!isLiveLiteralsEnabled) {
      return `String$arg-0$call-$set-currentCategoryName$$fun-removeCategory$class-SelectCategoryForScannerFragment`
    }
    var tmp1_group = `State$String$arg-0$call-$set-currentCategoryName$$fun-removeCategory$class-SelectCategoryForScannerFragment`
    if (tmp1_group == null) {
      tmp1_group = liveLiteral("String\$arg-0\$call-\$set-currentCategoryName\$\$fun-removeCategory\$class-SelectCategoryForScannerFragment", `String$arg-0$call-$set-currentCategoryName$$fun-removeCategory$class-SelectCategoryForScannerFragment`)
      `State$String$arg-0$call-$set-currentCategoryName$$fun-removeCategory$class-SelectCategoryForScannerFragment` =
          tmp1_group
    }
    // Returns the String held by the cached State, which equals the field's default until this key
    // is updated.
    return tmp1_group.value
  }
}
