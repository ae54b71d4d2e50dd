/*
 * Receives push messages and token updates and turns each message into a system notification. A
 * message is handled only while the user is logged in. In that case it refreshes the unread count,
 * fires an analytics alert, and then posts a notification built from the parsed payload. Building
 * the notification reads the channel, priority, texts, action URI, image and buttons, creates the
 * channel on Android O and later, wraps the tap intent in a PendingIntent and posts it under a
 * random ID. New tokens go to the analytics manager as the push identifier.
 */
package com.fendatia.modules.messaging.service

import analytics.AnalyticsProvider
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.adobe.marketing.mobile.Messaging
import com.adobe.marketing.mobile.MessagingPushPayload
import com.fendatia.R
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.manager.ManagerRegistry
import services.ContentServices
import java.util.Random

class FendatiaMessagingService : FirebaseMessagingService() {

    private val analyticsFactory = AnalyticsProvider.getAnalyticsFactory()
    private val analyticsManager = AnalyticsProvider.getAnalyticsManager()

    companion object {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // When logged out the message is dropped entirely: no count refresh, no tracking and no
        // notification.
        if (ManagerRegistry.getSessionManager().isLoggedIn) {
            ContentServices.getMessagingManager().fetchUnreadNotificationCount()
            trackPushAlert(remoteMessage)
            super.onMessageReceived(remoteMessage)
            showNotification(remoteMessage)
        }
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        AnalyticsProvider.getAdobeAnalyticsManager().setPushIdentifier(newToken)
    }

    /**
     * Translates the payload's NotificationCompat priority (-2 to 2) into a channel importance,
     * for example PRIORITY_HIGH (1) becomes IMPORTANCE_HIGH (4). Any value other than those five
     * constants falls through to IMPORTANCE_NONE.
     */
    private fun mapImportance(importance: Int): Int {
        var notificationImportance: Int = NotificationManager.IMPORTANCE_NONE
        when (importance) {
            NotificationCompat.PRIORITY_MIN -> {
                notificationImportance = NotificationManager.IMPORTANCE_MIN
            }
            NotificationCompat.PRIORITY_LOW -> {
                notificationImportance =  NotificationManager.IMPORTANCE_LOW
            }
            NotificationCompat.PRIORITY_DEFAULT -> {
                notificationImportance = NotificationManager.IMPORTANCE_DEFAULT
            }
            NotificationCompat.PRIORITY_HIGH -> {
                notificationImportance =  NotificationManager.IMPORTANCE_HIGH
            }
            NotificationCompat.PRIORITY_MAX -> {
                notificationImportance =  NotificationManager.IMPORTANCE_MAX
            }
        }
        return notificationImportance
    }

    private fun showNotification(remoteMessage: RemoteMessage) {
        val messagingPushPayload = MessagingPushPayload(remoteMessage)
        // Payloads without a channel ID share one fixed app channel.
        val channelId =  messagingPushPayload.channelId ?: "fendatia_messaging_notification_channel"
        val importance = mapImportance(messagingPushPayload.notificationPriority)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O; older versions ignore the channel ID
        // given to the builder.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId,
                    "Rewards Messaging Notifications Channel", importance)
            notificationManager.createNotificationChannel(channel)
        }

        val data = remoteMessage.data
        val title = messagingPushPayload.title
        val messageBody = messagingPushPayload.body

        val pushOpenIntent =  Intent()
        pushOpenIntent.action = Intent.ACTION_VIEW
        var actionUriString = messagingPushPayload.actionUri
        // Without an action URI the intent carries only the VIEW action and no data.
        if (!actionUriString.isNullOrEmpty()) {
            pushOpenIntent.data = Uri.parse(messagingPushPayload.actionUri)
        }

        pushOpenIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        pushOpenIntent.putExtra("from", "push_notification")
        // The "message" extra prefers the title and falls back to the body. The "utm" extra holds
        // the utm_campaign query parameter of the action URI, or null when there is no URI or no
        // such parameter.
        pushOpenIntent.putExtra("message", title ?: messageBody)
        pushOpenIntent.putExtra("utm", messagingPushPayload.actionUri?.let { Uri.parse(it).getQueryParameter("utm_campaign") })

        // Tracking details are added to the intent before it is wrapped in the PendingIntent
        // below, so they travel with the tap.
        Messaging.addPushTrackingDetails(pushOpenIntent, remoteMessage.messageId, data)
        // The request code matches the notification ID, so each notification keeps its own intent
        // and extras.
        val notificationId = Random().nextInt()
        // FLAG_IMMUTABLE stops the receiving side from altering the intent. FLAG_UPDATE_CURRENT
        // writes these extras into any PendingIntent that already matches this request code.
        val pendingIntent = PendingIntent.getActivity(this, notificationId /* Request code */, pushOpenIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.vector_notification)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        var imageUri = messagingPushPayload.imageUrl
        if (imageUri != null && imageUri.isNotEmpty()) {
            // get() blocks until Glide has downloaded and decoded the image. The messaging service
            // calls onMessageReceived on a worker thread, not the main thread.
            val bitmapTarget = Glide.with(this)
                    .asBitmap()
                    .load(imageUri)
                    .submit()

            try {
                val largeIcon = bitmapTarget.get()
                notificationBuilder.setLargeIcon(largeIcon).setStyle(NotificationCompat.BigPictureStyle()
                        .bigPicture(largeIcon))
            } catch (exception: Exception) {
                // Catch any errors obtaining the image
            }
        }

        val actionButtons = messagingPushPayload.actionButtons
        if (actionButtons != null) {
            // Each payload button becomes an action that shows its label with the notification
            // icon and has no intent attached.
            for (i in 0 until actionButtons.size) {
                notificationBuilder.addAction(NotificationCompat.Action(R.drawable.vector_notification,
                        actionButtons[i].label, null))
            }
        }

        // IDs are random over the full int range, so a later push does not replace an earlier
        // one in practice.
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build())
    }

    /**
     * Parses the payload separately from showNotification. It sends a push alert event with the
     * title (or the body), the message ID, an empty string, and the utm_campaign value, using an
     * empty string when that value is missing.
     */
    private fun trackPushAlert(message: RemoteMessage) {
        val messagingPushPayload =  MessagingPushPayload(message)
        val pushId = message.messageId
        val trackingMessage = messagingPushPayload.title ?: messagingPushPayload.body
        val promo = messagingPushPayload.actionUri?.let { Uri.parse(it).getQueryParameter("utm_campaign") }

        val pushAlert = AnalyticsProvider.getAdobeAnalyticsFactory().getPushOnlyAlertEvent(trackingMessage, pushId, "", promo ?: "")
        AnalyticsProvider.getAdobeAnalyticsManager().fireAnalyticsEvent(pushAlert)
    }
}
