/*
 * Makes screen readers announce a chosen text for a view by installing a delegate that overwrites
 * the content description on the view's accessibility node.
 */
package app.accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object AccessibilityHelper {
    
    /**
     * Set accessibility description for a view
     */
    @JvmStatic
    fun setAccessibilityDescription(view: View, description: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                // The default node setup runs first, so only the description is replaced
                // afterwards.
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = description
            }
        })
    }
}
