package app.talvelor.bike.ui.endRideShared

import app.talvelor.bike.TestHost
import java.time.Duration

import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.work.Configuration
import androidx.work.WorkManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import com.google.android.gms.location.LocationResult
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** What the rides part's tests share: waiting on the main looper, the rider's place, the app's singletons. */
object RidesTestSupport {

    /** Runs the main looper until [done] holds (the app's Rx/LiveData answers land there). */
    fun awaitMain(what: String = "the answer", done: () -> Boolean) = app.talvelor.bike.Screens.waitFor(what, done)

    /**
     * The rider stands here: the fix goes through the app's own location callback. The phone is one
     * after the app's start: it has a push token and an ANDROID_ID (BaseRequest sends both).
     */
    fun standAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        LocalStorage.getInstance(app).setFcmToken("push-token-rides")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-rides")
        // Robolectric reads the unmerged manifest, so androidx.startup never starts WorkManager (the screens' events use it)
        try {
            WorkManager.getInstance(app)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(app, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        val here = Location("test").apply { this.latitude = latitude; this.longitude = longitude }
        LocationHelper.getInstance().locationCallback.onLocationResult(LocationResult.create(listOf(here)))
    }

    /** The app's singletons outlive a test's Application : drop them after each test (TestHost). */
    fun resetAppSingletons() {
        TestHost.resetAppSingletons()
    }
}
