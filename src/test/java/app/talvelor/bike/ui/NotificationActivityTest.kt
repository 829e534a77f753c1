package app.talvelor.bike.ui

import android.app.Activity
import java.time.Duration
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.models.appConfig.UserLicenseConfig
import app.talvelor.bike.ui.dialog.FeedbackSuccessDialog
import app.talvelor.bike.util.LocalStorage
import app.talvelor.bike.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** The notification page screen in its licence-agreement form, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NotificationActivityTest {

    private lateinit var server: StandInServer

    @Before
    fun signIn() {
        server = TestHost.start()
        val app = RuntimeEnvironment.getApplication()
        val storage = LocalStorage.getInstance(app)
        storage.saveUser(User().apply { id = "85"; accessToken = "Bearer rider-85" })
        storage.saveLastUserLocation(LastUserLocation(12.97, 77.59))
        storage.setLanguage("en")
        storage.setFcmToken("fcm-85")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-85")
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

    /** Agreeing records the agreement on the server; closing the confirmation returns the accepted licence. */
    @Test
    fun agreeingToTheLicenceIsRecordedAndReturned() {
        val intent = Intent(RuntimeEnvironment.getApplication(), NotificationActivity::class.java)
            .putExtra("urlToLoad", "http://127.0.0.1:8089/licence")
            .putExtra("dialogTitle", "Licence agreement")
            .putExtra("forLicenceAgreement", true)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_back)!!.visibility)

        activity.findViewById<View>(R.id.viewAgree)!!.performClick()
        val end = System.currentTimeMillis() + 10_000
        var dialog: FeedbackSuccessDialog? = null
        while (dialog == null) {
            check(System.currentTimeMillis() < end) { "no confirmation" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            dialog = activity.supportFragmentManager.findFragmentByTag("FeedbackSuccessDialog") as FeedbackSuccessDialog?
            Thread.sleep(20)
        }
        assertTrue(server.received("auth/api/v1/user-licence-status").single().json()["hasAgreedToAgreement"].asBoolean)

        dialog.hideDialog()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val licence = shadowOf(activity).resultIntent.getParcelableExtra("USER_LICENSE_CONFIG", UserLicenseConfig::class.java)
        assertEquals(1, licence!!.licenceSigned)
    }
}
