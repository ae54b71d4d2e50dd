/*
 * Puts an upload Service into the foreground with an ongoing, low-importance notification that
 * carries a cancel action. Both overloads follow one path: create the notification channel on API
 * 26 and later, register the caller's stopReceiver for the "stop" action, wrap a "stop" broadcast
 * in a PendingIntent for the cancel button, then call startForeground. The overload taking an
 * uploadId also takes its channel name from settings, switches to extraction wording in
 * credit-card mode and logs the id.
 */
package com.tortavik.lens.helpers

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationCompat

object NotificationHelper {

    @SuppressLint("UnspecifiedImmutableFlag")
    fun buildNotification(uploadId: String, context: Service, stopReceiver: BroadcastReceiver) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26; creating one whose id already exists leaves its
        // importance unchanged and only refreshes its name, so calling this on every upload does
        // not add channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "tortavik_channel_id",
                TortavikLensHelper.settings.notificationChannelName,
                NotificationManager.IMPORTANCE_LOW
            )

            notificationManager.createNotificationChannel(channel)
        }

        val stopReceiverFilter = IntentFilter()
        stopReceiverFilter.addAction("stop")

        // API 33 added the exported flag; RECEIVER_NOT_EXPORTED limits stopReceiver to broadcasts
        // from this app, such as the one the cancel action sends. Nothing here unregisters it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(stopReceiver, stopReceiverFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(stopReceiver, stopReceiverFilter)
        }

        val stopActionIntent = Intent("stop")
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent for the
        // "stop" action; an explicit mutability flag is required from API 31.
        val stopActionPendingIntent = PendingIntent.getBroadcast(
            context, 0, stopActionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val stopActionBuilder = NotificationCompat.Action(
            DrawableResources.ic_tortavik_lens_close_black,
            context.getString(StringIds.tortavik_lens_cancel), stopActionPendingIntent
        )

        var notificationTitle = context.getString(StringIds.tortavik_lens_upload)
        var notificationContent = context.getString(StringIds.tortavik_lens_uploading_document_in_process)

        // Credit-card mode swaps both title and text to the extraction wording; other modes keep
        // the upload wording.
        if (TortavikLensHelper.isLensCreditCards()) {
            notificationTitle = context.getString(StringIds.tortavik_lens_extract)
            notificationContent = context.getString(StringIds.tortavik_lens_extract_in_process)
        }

        val notificationBuilder = NotificationCompat.Builder(context, "tortavik_channel_id")
            .setContentTitle(notificationTitle)
            .setContentText(notificationContent)
            .setOngoing(true)

        notificationBuilder.setSmallIcon(DrawableResources.ic_tortavik_lens_file_upload)
        notificationBuilder.addAction(stopActionBuilder)

        // Both overloads pass the same id, so a later call replaces the earlier notification
        // instead of adding a second one.
        context.startForeground(31383932, notificationBuilder.build())

        Logger.d("NotificationHelper", "Notify : $uploadId")
    }

    fun buildNotification(context: Service, stopReceiver: BroadcastReceiver) {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "tortavik_channel_id",
                "tortavik_channel_notification",
                NotificationManager.IMPORTANCE_LOW
            )

            notificationManager.createNotificationChannel(channel)
        }

        val stopReceiverFilter = IntentFilter()
        stopReceiverFilter.addAction("stop")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(stopReceiver, stopReceiverFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(stopReceiver, stopReceiverFilter)
        }

        val stopActionIntent = Intent("stop")
        val stopActionPendingIntent = PendingIntent.getBroadcast(
            context, 0, stopActionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val stopActionBuilder = NotificationCompat.Action(
            DrawableResources.ic_tortavik_lens_close_black,
            context.getString(StringIds.tortavik_lens_cancel), stopActionPendingIntent
        )

        val notificationBuilder = NotificationCompat.Builder(context, "tortavik_channel_id")
            .setContentTitle(context.getString(StringIds.tortavik_lens_upload))
            .setContentText(context.getString(StringIds.tortavik_lens_uploading_document_in_process))
            .setOngoing(true)

        notificationBuilder.setSmallIcon(DrawableResources.ic_tortavik_lens_file_upload)
        notificationBuilder.addAction(stopActionBuilder)

        context.startForeground(31383932, notificationBuilder.build())
    }
}
