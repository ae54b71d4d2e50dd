/*
 * Notification bell view that inflates its layout binding into itself on construction and tracks
 * an unread count. fetchUnreadMessageCount only asks the messaging manager to fetch the count; the
 * count itself is applied separately through updateBadge. updateBadge stores the count on the
 * binding and rebuilds the accessibility description. getCenterViewForAnimation picks its anchor
 * from that stored count, so its result depends on whether updateBadge has run.
 */
package com.fendatia.modules.home.navigation

import app.resources.AppResources
import services.ContentServices
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.databinding.NotificationIconBinding
import com.fendatia.R

class NotificationIconView constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in init, so it is set before any public method can be called.
     */
    private lateinit var binding: NotificationIconBinding

    init {
        inflateBinding(context)
    }

    /**
     * Requests the number of unread notifications.
     */
    fun fetchUnreadMessageCount() {
        ContentServices.getMessagingManager().fetchUnreadNotificationCount()
    }

    /*
     * Updates the badge indicating how many unread notifications are waiting for the user
     */
    fun updateBadge(numberOfNotifications: Int) {
        // This binding value is the same count that getCenterViewForAnimation later reads to
        // choose its anchor.
        binding.unreadCount = numberOfNotifications
        updateContentDescription(numberOfNotifications)
    }

    private fun updateContentDescription(numberOfNotifications: Int) {
        val title = AppResources.getResourcesProvider()
            .getString(R.string.notifications_label_OptedInAction)
        val unreadNotifications = AppResources.getResourcesProvider()
            .getQuantityString(
                R.plurals.notifications_unread_message_label,
                numberOfNotifications,
                numberOfNotifications
            )

        // With zero unread, the plural string is fetched but unused, and the description is just
        // the title.
        if (numberOfNotifications == 0) {
            binding.mContainer.contentDescription = title
        } else {
            // Joins the two strings with no separator, for example the title directly followed by
            // the plural text for 3. Any spacing must come from the resources.
            val notificationsDescription = String.format("%s%s", title, unreadNotifications)
            binding.mContainer.contentDescription = notificationsDescription
        }
    }


    /*
     * Returns the view from which the center of the animation is meant to run
     * from/to.
     */
    fun getCenterViewForAnimation(): View {
        val unreadCount = binding.unreadCount
        // A count that was never set (null) is treated like a nonzero count and anchors on the
        // root view; only an explicit 0 uses the bell icon.
        return if (unreadCount != null && unreadCount == 0) {
            binding.iconBell
        } else {
            binding.root
        }
    }

    /*
     * Inflates the view used for the notification icon.
     */
    private fun inflateBinding(context: Context) {
        binding = NotificationIconBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }
}
