package app.talvelor.bike.services

import android.Manifest
import java.time.Duration
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import app.talvelor.bike.eventbus.SilentPushNotification
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.ui.NotificationActivity
import app.talvelor.bike.util.LocalStorage
import com.google.firebase.messaging.RemoteMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.talvelor.bike.TestHost
import app.talvelor.bike.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** Push messages and push tokens, through the app's FirebaseMessagingService, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class FireBaseMessagingServiceTest {

    private lateinit var server: StandInServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun signIn() {
        server = TestHost.start()
        val storage = LocalStorage.getInstance(app)
        storage.saveUser(User().apply { id = "74"; accessToken = "Bearer rider-74" })
        storage.saveLastUserLocation(LastUserLocation(12.97, 77.59))
        storage.setLanguage("en")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-74")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun stop() {
        server.stop()
        // the app's singletons outlive this test's Application (see notes/social.md)
        for ((cls, field) in listOf(
            "com.yariksoffice.lingver.Lingver" to "instance", "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance", "app.talvelor.bike.roomDb.AppDatabase" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
    }

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(FireBaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** A push with a page to show becomes a notification that opens the page in NotificationActivity. */
    @Test
    fun pushWithAPageBecomesANotificationOpeningIt() {
        push("title" to "New offer", "subtitle" to "Rides at half price today", "viewUrl" to "http://127.0.0.1:8089/offers/7")

        val notification = notifications.allNotifications.single()
        assertEquals("New offer", shadowOf(notification).contentTitle.toString())
        assertEquals("Rides at half price today", shadowOf(notification).contentText.toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)
        assertEquals("http://127.0.0.1:8089/offers/7", intent.getStringExtra("urlToLoad"))
        assertEquals("New offer", intent.getStringExtra("dialogTitle"))
        // the rider taps it: the page it names opens
        val page = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        assertEquals("http://127.0.0.1:8089/offers/7", shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        // an offer's page is no licence agreement: no Agree or Disagree on it
        assertFalse(page.findViewById<android.view.View>(R.id.viewAgree)!!.isShown || page.findViewById<android.view.View>(R.id.viewDisAgree)!!.isShown)
    }

    private val posted = mutableListOf<SilentPushNotification>()

    @Subscribe
    fun onSilentPush(event: SilentPushNotification) {
        posted.add(event)
    }

    /** Silent and ride-ended pushes go on the event bus; a push without a title shows nothing. */
    @Test
    fun silentAndRideEndedPushesReachTheEventBus() {
        EventBus.getDefault().register(this)
        try {
            push("title" to "x", "silent_ps" to "true", "silent_action" to "REFRESH_WALLET", "silent_ps_action" to "wallet")
            push("title" to "Ride ended", "type" to "Ride Ended", "silent_ps_action" to "end")
            push("type" to "Ride Ended", "subtitle" to "no title")
        } finally {
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf("REFRESH_WALLET" to "wallet", "Ride Ended" to "end"), posted.map { it.silentAction to it.silentPsAction })
        // the titled ones are also shown (one notification id, so the last one stays)
        assertEquals("Ride ended", shadowOf(notifications.allNotifications.single()).contentTitle.toString())
    }

    /** A new token of a signed-in user goes to the back end with the device id. */
    @Test
    fun newTokenOfASignedInUserReachesTheServer() {
        // the installation's id, made at the dashboard's start
        val deviceId = LocalStorage.getInstance(app).uniqueId
        Robolectric.setupService(FireBaseMessagingService::class.java).onNewToken("fcm-token-74")
        val end = System.currentTimeMillis() + 30_000
        while (server.received("auth/api/v1/addUserDeviceId").isEmpty()) {
            check(System.currentTimeMillis() < end) { "no token sent" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        val body = server.received("auth/api/v1/addUserDeviceId").single().json()
        assertEquals("fcm-token-74", body["fcm_token"].asString)
        assertEquals("android", body["os_type"].asString)
        assertEquals(deviceId, body["device_id"].asString)
        assertEquals("fcm-token-74", LocalStorage.getInstance(app).fcmToken)
    }
}
