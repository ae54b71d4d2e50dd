package com.tortavik.lens.customviews.contentFragment

/**
 * The defaults ContentFragment answers with until a fragment overrides them: no tabs, custom
 * item, left menu or fab; a toolbar that does not collapse; back not consumed.
 */
internal object ContentFragmentLiterals {
    const val tab = 0
    const val isToolbarCollapsible = false
    const val onAttachMissing = "The activity must implement ContentFragmentHolder"
    const val tabLayoutMissing = "The fragment has no ContentFragmentHolder for a tab layout"

    fun hasTabs() = false
    fun hasCustomItem() = false
    fun hasLeftMenu() = false
    fun hasToolbar() = true
    fun onBack() = false
    fun hasFab() = false
}
