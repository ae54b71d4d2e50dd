/*
 * Data binding adapters that install accessibility delegates on views from layout attributes. Each
 * adapter builds a fresh delegate and hands it to ViewCompat, which replaces any delegate already
 * on the view. So if both attributes are set on one view, only the adapter that runs last keeps
 * its behaviour.
 */
package app.binding.adapters

import android.view.View
import androidx.annotation.IdRes
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.databinding.BindingAdapter

@Suppress("ConstructorParameterNaming")
class AccessibilityBindings {
    companion object {

        @JvmStatic
        @BindingAdapter("accessibilityDelegateLabel")
        fun setAccessibilityDelegateForClick(view: View, label: String?) {
            // The delegate adds a click action to the view's node info, described to accessibility
            // services by label.
            ViewCompat.setAccessibilityDelegate(view, AccessibilityDelegate(AccessibilityNodeInfoCompat.ACTION_CLICK, label))
        }

        @JvmStatic
        @BindingAdapter("accessibilityTraversalAfter")
        fun setAccessibilityTraversalAfter(view: View, @IdRes viewId: Int) {
            ViewCompat.setAccessibilityDelegate(view, TraversalAfterDelegate(view, viewId))
        }

        // Makes accessibility services visit this view after the view with the given id in the same window
        private class TraversalAfterDelegate(private val view: View, @IdRes private val viewId: Int) : AccessibilityDelegateCompat() {

            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // The target is looked up from the root view each time node info is built, so it
                // may sit in any branch of the current hierarchy. The hint is set before the
                // default initialization runs.
                info.setTraversalAfter(view.rootView.findViewById(viewId))
                super.onInitializeAccessibilityNodeInfo(host, info)
            }
        }
    }
}
