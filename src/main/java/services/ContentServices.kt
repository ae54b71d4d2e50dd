/*
 * Holds two app-wide content sources, each built by a lazy delegate on its first read and then
 * returned unchanged for the life of the process.
 */
package services

import app.notifications.ContentContainerLoader
import app.notifications.UnreadCountSource
import messaging.ContentContainerRepository
import messaging.NotificationCountRepository

/**
 * The content managers, made on first use: the unread-notification count and the content
 * containers.
 */
object ContentServices {

    /**
     * lazy uses its default synchronized mode, so concurrent first calls still build only one
     * repository.
     */
    private val messagingService: UnreadCountSource by lazy { NotificationCountRepository() }

    private val contentContainerService: ContentContainerLoader by lazy { ContentContainerRepository() }

    @JvmStatic
    fun getMessagingManager(): UnreadCountSource = messagingService

    /**
     * Returns the same instance as getMessagingManager; the JvmName lets Java callers read it as
     * messagingManager().
     */
    @get:JvmName("messagingManager")
    val messagingManager: UnreadCountSource
        get() = messagingService

    @JvmStatic
    fun getContentContainerManager(): ContentContainerLoader = contentContainerService
}
