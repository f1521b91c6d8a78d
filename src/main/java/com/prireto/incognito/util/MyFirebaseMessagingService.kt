/*
 * Handles incoming push messages after the Leanplum parent class has processed them. The message's
 * data map is reported as JSON through SpoofApiService.UpdateWebHooker. A second report records
 * either the notification's title and body or a marker saying there was no notification block.
 * When both title and body are present, a system notification is posted that opens MainActivity
 * with the data entries as extras. The JSONObject overload of sendNotification reads Leanplum keys
 * instead, and can create a channel from lp_channel before posting.
 */
package com.prireto.incognito.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.support.v4.app.NotificationCompat
import com.android.volley.VolleyError
import com.google.firebase.messaging.RemoteMessage
import com.leanplum.LeanplumPushFirebaseMessagingService
import com.prireto.incognito.Constants
import com.prireto.incognito.MainActivity
import com.prireto.incognito.R
import com.prireto.incognito.services.SpoofApiService
import org.json.JSONObject
import java.io.IOException
import java.net.URL

class MyFirebaseMessagingService : LeanplumPushFirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A fresh SpoofApiService is built for each message, using the application context.
        var spofApiService: SpoofApiService = SpoofApiService(applicationContext)

        val notification = remoteMessage.notification
        val data = remoteMessage.data

        try {

            // Each data entry becomes a string property, so an empty map gives "{}"; the empty
            // catch means a failure here never stops the notification handling below.
            val jsonObject = JSONObject(data)
            // The callbacks do nothing, so the report's result and errors are ignored.
            spofApiService.UpdateWebHooker   (
                jsonObject.toString(),
                object : SpoofApiService.OnVolleyResponseCallback {
                    override fun OnResponse(inresponse: JSONObject) {}
                    override fun OnError(inError: VolleyError) {}
                })
            print(jsonObject)
        } catch (t: Exception) {
        }

        if (notification != null) {
            // Title and body must both be non-null and non-empty; a notification with only a title
            // posts nothing and sends no report.
            if (notification.title != null && notification.title.isNotEmpty() && notification.body != null && notification.body.isNotEmpty()) {

                // With title "Hi" and body "Yo", the report reads
                // "notificationTitle_Hi__notificationbody_Yo".
                spofApiService.UpdateWebHooker   (
                    "notificationTitle_" + notification.title + "__notificationbody_" + notification.body,
                    object : SpoofApiService.OnVolleyResponseCallback {
                        override fun OnResponse(inresponse: JSONObject) {}
                        override fun OnError(inError: VolleyError) {}
                    })

                sendNotification(notification.title, notification.body, Constants.NOTIFICATION_CHANNEL_ID, data)
            }
        } else {
            // A data-only message gets only this marker report; this method posts no system
            // notification for it.
            spofApiService.UpdateWebHooker   (
                "notificationNull",
                object : SpoofApiService.OnVolleyResponseCallback {
                    override fun OnResponse(inresponse: JSONObject) {}
                    override fun OnError(inError: VolleyError) {}
                })
        }

    }


    /**
     * Only the lp_message, lp_title and lp_channel values are kept; the other reads discard their
     * results, though getInt and getString still throw JSONException on a wrongly typed value.
     */
    private fun sendNotification(jsonObject: JSONObject, data: MutableMap<String, String>) {

        //Data coming from Leanplum
        var message: String  ="" // The message.
        var channel: JSONObject = JSONObject()
        var title: String  ="" // The title.

        if (jsonObject.has("lp_version")) {
            jsonObject.getInt("lp_version")
        }
        if (jsonObject.has("lp_message")) {
            message = jsonObject.getString("lp_message")
        }
        if (jsonObject.has("uri")) {
            jsonObject.getString("uri")
        }
        if (jsonObject.has("lp_channel")) {
            // lp_channel holds a JSON object encoded as a string; a malformed string throws out of
            // this method.
            channel = JSONObject(jsonObject.getString("lp_channel"))
        }
        if (jsonObject.has("_lpn")) {
            jsonObject.getInt("_lpn")
        }
        if (jsonObject.has("_lpx")) {
            jsonObject.getString("_lpx")
        }
        if (jsonObject.has("lp_title")) {
            title = jsonObject.getString("lp_title")
        }

        if (jsonObject.has("lp_channel")) {
            createChannel(channel)
        }

        // A missing or empty lp_message means no report and no notification, even if a channel was
        // just created.
        if (message.isNotEmpty()) {

            var spofApiService: SpoofApiService = SpoofApiService(applicationContext)
            spofApiService.UpdateWebHooker   (
                "message" + message,
                object : SpoofApiService.OnVolleyResponseCallback {
                    override fun OnResponse(inresponse: JSONObject) {}
                    override fun OnError(inError: VolleyError) {}
                })

            // Posts on the fixed "spoofcard_texts" channel, whatever id lp_channel supplied.
            sendNotification(title, message, "spoofcard_texts", data)

        }


    }

    private fun createChannel(channelDict: JSONObject) {

        // Below API 26 the channel dictionary is ignored entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val channelId = channelDict.getString("id")
            // Each getString or getInt throws JSONException if its key is absent.
            val name = channelDict.getString("name")
            val importance = channelDict.getInt("importance")
            val description = channelDict.getString("description")

            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun sendNotification(title: String?, messageBody: String?, channelID: String, data: MutableMap<String, String>) {

        val largeIcon = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)

        val intent = Intent(this, MainActivity::class.java)

        // If MainActivity is already in the task, the activities above it are cleared rather than
        // stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Every data entry becomes a string extra, so MainActivity can read the push payload.
        for ((key, value) in data)
            intent.putExtra(key, value)

        // The request code is always 0, so later pushes reuse the same PendingIntent slot;
        // FLAG_UPDATE_CURRENT gives it this push's extras. FLAG_ONE_SHOT lets it fire only once.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        // NotificationCompat ignores channelID below API 26.
        val notificationBuilder = NotificationCompat.Builder(this, channelID)

        var builder: NotificationCompat.Builder = notificationBuilder
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo(title)
                .setColor(Color.argb(1, 23, 139, 232))
                .setLights(Color.argb(1, 23, 139, 232), 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setSmallIcon(R.drawable.ic_text_notification)
                .setLargeIcon(largeIcon)


        try {
            // picture_url is optional; without it the notification uses the plain text style.
            val pictureUrlString = data["picture_url"]

            if (pictureUrlString != null && pictureUrlString != "") {
                // The image downloads synchronously on the calling thread, and use closes the
                // stream; MalformedURLException is an IOException, so a bad URL is caught below.
                val bigPicture = URL(pictureUrlString).openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(messageBody))
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 0 makes each new notification replace the previous one instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, builder.build())
    }
}
