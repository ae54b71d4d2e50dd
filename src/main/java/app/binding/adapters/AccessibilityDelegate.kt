/*
 * Accessibility delegate that adds one custom action, given by id and label, to a view's node
 * info.
 */
package app.binding.adapters

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityDelegate(private val actionId: Int, private val label: String?) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Super runs first so the default node info is filled in before the extra action is added;
        // a null label leaves the action with no custom text.
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(actionId, label))
    }
}
