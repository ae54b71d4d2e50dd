package ui.listener

/**
 * A screen that handles the back button itself; true means the press was consumed.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
