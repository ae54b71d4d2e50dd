package listeners

/**
 * Told when a home banner whose action opens its page in the app's web view (the promotional game) is tapped.
 */
interface ClickListener {
    fun onGameBannerClicked(url: String)
}
