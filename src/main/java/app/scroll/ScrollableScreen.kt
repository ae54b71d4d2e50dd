/*
 * Contract for screens that can stop an ongoing scroll and jump to the top.
 */
package app.scroll

interface ScrollableScreen {
    fun stopScroll()
    fun scrollToTopOfPage()
}
