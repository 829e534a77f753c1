/*
 * Receives Firebase Cloud Messaging pushes and new registration tokens for the app.
 * onMessageReceived routes each payload: MoEngage payloads other than its silent kind go to
 * MoEngage, and Freshchat ones go to Freshchat. Any other payload with a title may post
 * SilentPushNotification events on the default EventBus, and then becomes a local notification
 * whose tap opens NotificationActivity or SplashActivity. onNewToken stores the token and hands it
 * to Freshchat, and for a logged-in user it also passes the token to MoEngage and sends it to the
 * backend through RestClient.
 */
package app.talvelor.bike.services

import android.app.Notification
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import app.talvelor.bike.R
import app.talvelor.bike.eventbus.SilentPushNotification
import app.talvelor.bike.models.requestObjects.FCMPushTokenToBackendRequest
import app.talvelor.bike.retrofit.RestClient
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.ui.splash.SplashActivity
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.util.Util

import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.pushbase.MoEPushHelper

import java.net.URL
import java.net.URLConnection

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import timber.log.Timber

class FireBaseMessagingService : FirebaseMessagingService() {

    /**
     * Every payload value is a string from remoteMessage.data, and each lookup uses getOrDefault
     * with null, so a missing key reads as null instead of throwing.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        Timber.d("onMessageReceived")
        try {
            val bundle = Bundle()
            val it: Iterator<MutableMap.MutableEntry<String, String>> =
                data.entries.iterator()
            while (it.hasNext()) {
                val pairs = it.next()
                bundle.putString(pairs.key, pairs.value)
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
        Timber.d("Fcm Token Generated")

        // MoEngage pushes are handed to MoEngage unless they are silent ones
        if (MoEPushHelper.getInstance().isFromMoEngagePlatform(data) &&
            !(data.containsKey("gcm_notificationType") &&
                    data.getOrDefault("gcm_notificationType", null) == "gcm_silentNotification")
        ) {
            // For example, a MoEngage payload with gcm_notificationType = "gcm_silentNotification"
            // skips this branch and, unless Freshchat claims it, reaches the title check below.
            MoEFireBaseHelper.getInstance().passPushPayload(applicationContext, data)
            Timber.d("Fcm Token Updated")
        } else if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(applicationContext, remoteMessage)
        } else {
            // A payload without a title produces nothing at all, not even the silent events below.
            if (data.getOrDefault("title", null) != null) {
                // silent_ps must be the exact string "true". The event is posted in addition to
                // the visible notification built afterwards, not instead of it.
                if (data.containsKey("silent_ps") &&
                    data.getOrDefault(
                        "silent_ps", null
                    ) == "true"
                ) {
                    val silentNot = SilentPushNotification().apply {
                        silentAction = data.getOrDefault("silent_action", null)
                        silentPsAction = data.getOrDefault("silent_ps_action", null)
                    }
                    // Subscribers on the default EventBus receive the event, and silent_action and
                    // silent_ps_action may each be null.
                    EventBus.getDefault().post(silentNot)
                    Timber.d(
                        "Silent PN Data "
                                + data.getOrDefault("silent_action", null)
                                + " " +
                                data.getOrDefault("silent_ps_action", null)
                    )
                } else if (data.containsKey("type")) {
                    // Only the exact type "Ride Ended" is forwarded. The type string itself
                    // becomes silentAction, which sets it apart from silent_ps events.
                    if (data.getOrDefault("type", null) == "Ride Ended") {
                        val sPush = SilentPushNotification().apply {
                            silentAction = data.getOrDefault("type", null)
                            silentPsAction = data.getOrDefault("silent_ps_action", null)
                        }

                        EventBus.getDefault().post(sPush)
                    }
                }
                val title = data.getOrDefault("title", null)
                val intent: Intent
                // A non-empty viewUrl sends the tap to NotificationActivity. Otherwise
                // SplashActivity receives notify_type and type, and either of them may be null.
                if (data.containsKey("viewUrl") && !TextUtils.isEmpty(
                        data.getOrDefault(
                            "viewUrl",
                            null
                        )
                    )
                ) {
                    intent = Intent(this, NotificationActivity::class.java)
                    // The outer check already requires a non-null title, so this branch only
                    // separates an empty title from a real one.
                    if (!TextUtils.isEmpty(title)) {
                        intent.putExtra("showNotificationDialog", true)
                        intent.putExtra("dialogTitle", title)
                        intent.putExtra("urlToLoad", data.getOrDefault("viewUrl", null))
                    } else {
                        intent.putExtra("showNotificationDialog", false)
                    }
                } else {
                    intent = Intent(this, SplashActivity::class.java)
                    intent.putExtra("notify_type", data.getOrDefault("notify_type", null))
                    intent.putExtra("type", data.getOrDefault("type", null))
                }
                // Assignment replaces all flags, so the intent carries only SINGLE_TOP, which
                // reuses the activity if it is already on top of its task.
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pendingIntent: PendingIntent?
                pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    PendingIntent.getActivity(
                        this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        this, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }
                // Any exception while building the notification, fetching the image or posting is
                // caught here, so a failure drops this notification without crashing the service.
                try {
                    val channelId = data.getOrDefault("channelId", null)
                    val mBuilder: NotificationCompat.Builder = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        NotificationCompat.Builder(this)
                    } else {
                        // From API 26 a channel is required, and a missing channelId falls back to
                        // the id "0".
                        NotificationCompat.Builder(this, channelId ?: "0")
                    }
                    // Icon and vibrate pattern are set on the builder, so they must be set before
                    // the notification is built.
                    val bm = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher_original_round)
                    mBuilder.setSmallIcon(R.mipmap.ic_small_notification)
                    val contentTitle = data.getOrDefault("title", null)
                    val subtitle = data.getOrDefault("subtitle", null)
                    mBuilder.setContentTitle(contentTitle)
                    mBuilder.setContentText(subtitle)
                    mBuilder.setLargeIcon(bm)
                    // BigTextStyle shows the full subtitle when the notification is expanded. It
                    // is replaced below if a big image is supplied.
                    mBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(subtitle))
                    mBuilder.setContentIntent(pendingIntent)
                    mBuilder.setPriority(Notification.PRIORITY_HIGH)
                    mBuilder.setAutoCancel(true)
                    if (!TextUtils.isEmpty(data.getOrDefault("bigImageUrl", null))) {
                        val bigPictureStyle = NotificationCompat.BigPictureStyle()
                        // The image is downloaded synchronously on the calling thread. A bad URL
                        // or a network error throws, and through the catch no notification is
                        // shown.
                        val bigImage = BitmapFactory.decodeStream(
                            (URL(data.getOrDefault("bigImageUrl", null)).openConnection() as URLConnection).inputStream
                        )
                        bigPictureStyle.bigPicture(bigImage)
                        mBuilder.setStyle(bigPictureStyle)
                    }
                    // vibrate must equal "1", so vibrateInt is 1 and the pattern is [0, 1, 1, 1,
                    // 1]: no delay, then alternating 1 ms vibrations and pauses. Separately, the
                    // device vibrates once for 1000 ms right away.
                    if (!TextUtils.isEmpty(data.getOrDefault("vibrate", null)) && data.getOrDefault("vibrate", null) == "1") {
                        val vibrateInt =
                            data.getOrDefault("vibrate", null).toLong()
                        mBuilder.setVibrate(longArrayOf(
                            0L,
                            vibrateInt,
                            vibrateInt,
                            vibrateInt,
                            vibrateInt
                        ))
                        val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            v.vibrate(VibrationEffect.createOneShot(1000L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            v.vibrate(1000)
                        }
                    }
                    val mNotificationManager = NotificationManagerCompat.from(this)
                    if (!TextUtils.isEmpty(data.getOrDefault("audio_enabled", null)) && data.getOrDefault("audio_enabled", null) == "1") {
                        val notification2 = RingtoneManager.getRingtone(
                            this,
                            Uri.parse(
                                ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + applicationContext.packageName + "/"
                                        + R.raw.snd_multi_beep
                            )
                        )
                        notification2.play()
                    }
                    // The notification is posted only when POST_NOTIFICATIONS is granted. The
                    // vibration and sound above have already happened either way.
                    if (ContextCompat
                            .checkSelfPermission(
                                this,
                                android.Manifest.permission.POST_NOTIFICATIONS
                            ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Id 0 is used for every push, so each new notification replaces the
                        // previous one if it is still shown.
                        mNotificationManager.notify(0, mBuilder.build())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Firebase calls this whenever it issues a new registration token for the device.
     */
    override fun onNewToken(token: String) {
        // The token is saved under "fcmtoken" with apply, which writes to disk asynchronously.
        val editor = LocalStorage.getInstance(this).preferences.edit()
        editor.putString("fcmtoken", token)
        editor.apply()
        // Freshchat receives the token even when no user is logged in. MoEngage and the backend
        // only get it for a logged-in user.
        Freshchat.getInstance(this).setPushRegistrationToken(token)
        if (LocalStorage.getInstance(this).getLoggedInUser() != null) {
            MoEFireBaseHelper.getInstance().passPushToken(applicationContext, token)
            // When the device is offline, the backend upload is skipped and is not retried here.
            if (Util.isNetworkAvailable(this)) {
                val storage = LocalStorage.getInstance(this)
                // fcmToken/deviceId are BaseRequest's Kotlin properties (the Java class overrides their
                // setters), so they are assigned as properties; a missing value is sent as "".
                val fcmTokenRequest = FCMPushTokenToBackendRequest().apply {
                    fcmToken = storage.getFcmToken() ?: ""
                    deviceId = storage.preferences.getString("UNIQUE_ID", null) ?: ""
                }
                // The call is enqueued and runs asynchronously, and neither callback changes any
                // state on success or failure.
                RestClient.getInstance().api.pushFCMTokenBackend(fcmTokenRequest).enqueue(
                    object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>, response: Response<ResponseBody>
                        ) {
                            response.isSuccessful
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
                    })
            }
        }
    }
}
