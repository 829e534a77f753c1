package app.talvelor.bike.retrofit

import android.os.Looper
import java.time.Duration
import android.provider.Settings
import app.talvelor.bike.services.FireBaseMessagingService
import app.talvelor.bike.util.KotlinUtility
import app.talvelor.bike.util.LocalStorage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/** What the shared part's tests share: the phone after the app's first start, a signed-in rider, the app's singletons. */
object SharedTestSupport {

    /** What the host gives the app at its first start: Firebase's push token (through onNewToken) and the ANDROID_ID. */
    fun firstStart(pushToken: String = "push-shared") {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupService(FireBaseMessagingService::class.java).onNewToken(pushToken)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-shared")
    }

    /** A rider who signed in (the server knows the token) after choosing the language at onboarding. */
    @Suppress("UNCHECKED_CAST")
    fun signIn(server: StandInServer, token: String, rider: String) {
        (server.state["account.tokens"] as MutableMap<String, String>)[token] = rider
        val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
        storage.saveToken(token)
        storage.language = "en"
    }

    /** Runs the main looper until [value] gives something. */
    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** The app's singletons and process-wide flags outlive a test's Application: drop them after each test. */
    fun reset() {
        for ((cls, field) in listOf(
            // the Lingver stand-in in target/classes still refuses a second init (the lead's newer one allows one per Application)
            "com.yariksoffice.lingver.Lingver" to "instance",
            "app.talvelor.bike.util.LocalStorage" to "instance",
            "app.talvelor.bike.ui.locationService.LocationHelper" to "instance",
        )) Class.forName(cls).getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        ActivityLaunchTracker.launched = false
        KotlinUtility.isLocationEnabled = false
        KotlinUtility.eventQueue.clear()
    }
}
