/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a local notification that opens
 * MainActivity. onMessageReceived passes the RemoteMessage through a Handler; handleMessage
 * schedules a background job for any data payload, posts an RxBus payment event for message type
 * 9, then calls sendNotification. sendNotification checks whether notifications are turned off
 * and, if so, asks the user in a dialog on the current activity to open the settings. It then
 * creates the channel and posts the notification under one fixed id, so each push replaces the one
 * shown before.
 */
package com.lordavio.switzerland.service

import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.lordavio.switzerland.R
import com.lordavio.switzerland.ui.activities.MainActivity
import com.jalnolio.france.service.JalnolioJobService
import com.jalnolio.library_common.base.AppManager
import com.jalnolio.library_common.bus.RxBus
import com.jalnolio.library_common.bus.event.BaseEvent
import com.jalnolio.library_common.utils.LogUtils
import com.jalnolio.library_common.utils.NotificationUtil
import com.firebase.jobdispatcher.Driver
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.firebase.jobdispatcher.GooglePlayDriver
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.jalnolio.library_common.bus.event.EventCode
import java.util.Objects

class MessagingService : FirebaseMessagingService() {
    /**
     * This runs on a Firebase worker thread. The message is handed to handler, so the processing
     * below runs on the handler's looper thread instead.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        var message = handler.obtainMessage()
        // handleMessage only acts on what == 1; any other code is ignored.
        message.what = 1
        message.obj = remoteMessage
        handler.sendMessage(message)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }


    /**
     * The no-argument Handler binds to the looper of the thread that builds the service, which for
     * an Android service is the main thread.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    val remoteMessage: RemoteMessage = msg.obj as RemoteMessage
                    var msgType: String? = null
                    // For a notification-only push, data is empty and msgType stays null, so
                    // sendNotification later stores "push" as the notify extra.
                    if (remoteMessage.data.isNotEmpty()) {
                        msgType = remoteMessage?.data?.get("msgType")
                        LogUtils.d("push", remoteMessage.data.toString())
                        // a data message hands its longer work to JalnolioJobService
                        scheduleJob()
                        // Only type "9" has a branch: its raw data string is posted as
                        // EVENT_PAY_AUTO to RxBus subscribers. Every other type only reaches the
                        // notification below.
                        when (msgType) {
                            "9" -> {
                                val jsonStr = remoteMessage?.data?.get("data")
                                LogUtils.d("pushJson", jsonStr)
                                RxBus.getDefault().post(
                                    BaseEvent(
                                        EventCode.EVENT_PAY_AUTO,
                                        jsonStr
                                    )
                                )

                            }

                        }
                    }
                    // This runs for every push. When the push has no notification part, title and
                    // body are null and a notification with no text is still posted.
                    sendNotification(
                        remoteMessage?.notification?.body, remoteMessage?.notification?.title,
                        msgType, remoteMessage.data["data"]
                    )
                }
            }
        }
    }


    private fun sendNotification(
        body: String? = "",
        title: String? = "",
        type: String? = "",
        msg: String? = ""
    ) {
        LogUtils.d("pushContent", "$title >>> $body")
        val intent = Intent(this, MainActivity::class.java)
        // If MainActivity is already in the task, CLEAR_TOP removes the activities above it and
        // delivers this intent to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // MainActivity reads the message type as "notify" and its payload as "data"
        intent.putExtras(Bundle().apply {
            putString("notify", type ?: "push")
            putString("data", msg)
        })
        // The fixed request code 1001 with FLAG_UPDATE_CURRENT makes every push reuse one
        // PendingIntent and overwrite its extras, so tapping an older notification delivers the
        // latest type and data.
        val pendingIntent = PendingIntent.getActivity(
            this, 1001 /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri =
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        var notificationChannel: NotificationChannel? = null
        // On API 26 and above, the dialog is shown with type 1 when the app's notifications or
        // this channel are turned off. A channel that does not exist yet is not checked here; it
        // is created further down.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationChannel = Objects.requireNonNull(manager).getNotificationChannel(channelId)
            if (notificationChannel != null) {
                if (manager.importance == NotificationManager.IMPORTANCE_NONE
                    || notificationChannel.importance == NotificationManager.IMPORTANCE_NONE
                ) {
                    dialogShow(1, channelId)
                }
            }
        } else {
            // Below API 26 only the app-wide switch can be checked, through NotificationUtil, and
            // the dialog uses type 2.
            if (!NotificationUtil.isNotificationEnabled(this)) {
                dialogShow(2, channelId)
            }

        }

        val mBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        // BigTextStyle shows the whole body when the notification is expanded, with the title as
        // both heading and summary.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            mBuilder.setStyle(
                NotificationCompat.BigTextStyle().setBigContentTitle(title)
                    .setSummaryText(title)
                    .bigText(body)
            );
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists keeps the user's importance setting
                // and only updates its name, here to the current push title.
                notificationChannel = NotificationChannel(
                    channelId,
                    title,
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                manager.createNotificationChannel(notificationChannel)
            }
            // The fixed id 1001 makes each push replace the notification already shown. Any
            // exception from channel creation or notify is discarded, and then no notification
            // appears.
            manager.notify(1001 /* ID of notification */, mBuilder.build())
        } catch (e: Exception) {
        }

    }

    /**
     * 弹窗显示
     * type 1，8.0以上系统弹框显示
     * type 2, 8.0以下系统弹框显示
     */
    private fun dialogShow(type: Int, channelId: String) {
        try {
            // Dialogs must be built on the UI thread, so the dialog is posted to the main looper.
            // It is attached to whatever activity AppManager reports as current.
            Handler(Looper.getMainLooper()).post {
                AlertDialog.Builder(AppManager.getInstance().currentActivity())
                    .setCancelable(false)
                    .setTitle("Notification")
                    .setMessage("Avoid missed messages, please turn on push notifications")
                    .setPositiveButton(
                        ("sure")
                    ) { dialogInterface, i ->
                        when (type) {
                            // Type 1 opens this channel's own settings page. NEW_TASK is needed
                            // because the activity is started from the service context, not from
                            // an activity.
                            1 -> {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    val intent = Intent()
                                    intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                }
                            }

                            else -> {
                                // Type 2, and any value other than 1, goes to NotificationUtil's
                                // settings screen instead.
                                NotificationUtil.gotoSet(this@MessagingService)
                            }
                        }
                    }
                    .setNegativeButton("cancle") { dialog, which -> dialog.dismiss() }.create()
                    .show()
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Schedules JalnolioJobService through the Google Play driver under a fixed tag.
     */
    private fun scheduleJob() {
        val driver: Driver = GooglePlayDriver(this)
        val dispatcher = FirebaseJobDispatcher(driver)
        // The job sets only a service and a tag, so its trigger, constraints and recurrence come
        // from the dispatcher's defaults.
        val myJob = dispatcher.newJobBuilder()
            .setService(JalnolioJobService::class.java)
            .setTag("my-job-tag")
            .build()
        dispatcher.schedule(myJob)
    }
}
