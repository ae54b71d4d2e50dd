package app.scroll

import app.data.saveoffer.RewardState
import app.errordialog.ErrorToastContainer
import webviewparams.WebViewParameters

/**
 * What a tab's screen asks of the navigation that hosts it (implemented by NavigationFragment).
 */
interface NavigationUIListener {
    fun expandAppBar(expanded: Boolean)
    fun scrollViewUp(position: Int)
    fun switchTab(position: Int)
    fun openWebView(params: WebViewParameters)
    fun showAddToCardToast(result: RewardState)
    fun showErrorToast(errorToastContainer: ErrorToastContainer)
}
