package app.notifications

import reactive.Subject

interface UnreadCountSource {
    /**
     * Callers observe the count through this Subject rather than a one-off value.
     */
    fun getUnreadMessagesCount(): Subject<Int>
    fun fetchUnreadNotificationCount()
}
