package app.talvelor.bike.yuluSyncBle

import app.talvelor.bike.TestHost

import android.location.Location
import android.os.Looper
import android.provider.Settings
import app.talvelor.bike.models.User
import app.talvelor.bike.util.LocalStorage
import org.robolectric.RuntimeEnvironment
import app.talvelor.bike.ui.locationService.LocationHelper
import com.google.android.gms.location.LocationResult
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer
import java.time.Duration

/** What the ble part's tests share: the settings' protocol bytes, the main looper, the app's singletons. */
object BleTestSupport {

    /** A byte array of the settings file (hex bytes separated by spaces), as the vehicle reads it. */
    fun setting(key: String): ByteArray = hex(StandInServer.setting(key))

    /** A one-byte setting (0x.. or decimal). */
    fun settingByte(key: String): Byte = StandInServer.setting(key).trim().let {
        if (it.startsWith("0x")) it.substring(2).toInt(16) else it.toInt()
    }.toByte()

    fun hex(text: String): ByteArray = text.trim().split(Regex("\\s+")).map { it.toInt(16).toByte() }.toByteArray()

    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds (answers of the stand-in server land on other threads). */
    fun awaitMain(what: String, done: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, done)

    /** A signed-in rider on this device (the stored user and token, the push token and ANDROID_ID that every request carries). */
    fun signIn(token: String) {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-ble")
        LocalStorage.getInstance(app).apply {
            saveUser(User().apply { accessToken = token; id = "77" })
            fcmToken = "push-ble"
            language = "en"
        }
    }

    /** The rider stands here: the fix goes through the app's own location callback (every request carries it). */
    fun standAt(latitude: Double, longitude: Double) {
        val here = Location("test").apply { this.latitude = latitude; this.longitude = longitude }
        LocationHelper.getInstance().locationCallback.onLocationResult(LocationResult.create(listOf(here)))
    }

    /** The app's singletons outlive a test's Application (Lingver refuses a second init): drop them after each test. */
    fun resetAppSingletons() {
        TestHost.resetAppSingletons()
    }
}
