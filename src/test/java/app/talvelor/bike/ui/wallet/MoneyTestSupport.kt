package app.talvelor.bike.ui.wallet

import android.content.Context
import android.location.Location
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.work.Configuration
import androidx.work.WorkManager
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.util.LocalStorage
import com.squareup.picasso.Picasso
import com.yariksoffice.lingver.Lingver
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Waiting on the app's main-thread callbacks and giving it what a phone has (a location fix). */
object MoneyTestSupport {

    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The first value the live data gets (null when that is what is posted). */
    fun <T> LiveData<T>.next(): T? {
        var got = false
        var value: T? = null
        observeForever { if (!got) { value = it; got = true } }
        idleUntil { got }
        check(got) { "no value posted" }
        return value
    }

    /** Runs a suspending call off the main thread while the main looper runs the app's callbacks. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> await(block: suspend () -> T): T {
        val job = GlobalScope.async(Dispatchers.IO) { withTimeout(10_000) { block() } }
        idleUntil { job.isCompleted }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return job.getCompleted()
    }

    /**
     * A phone as the app sees it after its start: a location fix (as the location callback stores
     * it), a push token and a device id (BaseRequest sends both and may not be built without them;
     * Robolectric's ANDROID_ID is unset).
     */
    fun locatedAt(latitude: Double, longitude: Double) {
        val app = RuntimeEnvironment.getApplication()
        LocalStorage.getInstance(app).setFcmToken("push-token")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789")
        LocationHelper.getInstance().lastLocation = Location("gps").apply {
            this.latitude = latitude
            this.longitude = longitude
        }
    }

    /**
     * Each test builds a new Application, whose onCreate initializes Lingver again; its one
     * instance is static (the library's too), so it is let go after each test.
     */
    fun releaseApp() {
        try {
            val field = Lingver::class.java.getDeclaredField("instance")
            field.isAccessible = true
            field.set(null, null)
        } catch (e: NoSuchFieldException) {
        }
    }

    /**
     * Robolectric reads the app's own manifest, without the libraries' providers that start
     * WorkManager (androidx.startup) and Picasso (PicassoProvider) on a phone: started here.
     */
    fun workManager(context: Context) {
        try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
        }
        try {
            Picasso.setSingletonInstance(Picasso.Builder(context).build())
        } catch (e: IllegalStateException) {
        }
    }
}
