/*
 * Exposes the unread message count as an Rx subject, plus a call that starts fetching the
 * notification count.
 */
package app.notifications

import io.reactivex.subjects.Subject

interface UnreadCountSource {
    fun getUnreadMessagesCount(): Subject<Int>
    fun fetchUnreadNotificationCount()
}
