package messaging

import app.notifications.UnreadCountSource
import app.resources.AppResources
import app.network.ApiCallback
import callback.TaskCallback
import com.fendatia.core.errorhandling.exception.FendatiaException
import com.fendatia.modules.home.data.dao.result.NotificationCountResult
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The member's unread-notification count (GET /notifications/count), published to the
 * subscribers of getUnreadMessagesCount on each fetch. A failed fetch publishes nothing.
 */
class NotificationCountRepository : UnreadCountSource {

    companion object {
        /** The id of the notification message the member came from, for the analytics of the screen it opened. */
        @JvmField
        var NOTIFICATION_MESSAGE_ID: String? = null
    }

    private val unreadMessagesCount: PublishSubject<Int> = PublishSubject.create()

    override fun getUnreadMessagesCount(): Subject<Int> = unreadMessagesCount

    override fun fetchUnreadNotificationCount() {
        AppResources.getHttpBFFConnectionService()
            .getUnreadNotificationCount()
            .enqueue(ApiCallback(object : TaskCallback<NotificationCountResult> {
                override fun onTaskSuccess(result: NotificationCountResult?) {
                    result?.let { unreadMessagesCount.onNext(it.numberOfUnreadNotifications) }
                }

                override fun onTaskFailed(exception: FendatiaException) {
                }
            }))
    }
}
