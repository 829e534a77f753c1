package app.talvelor.bike.ui.ltr

import app.talvelor.bike.TestHost
import java.time.Duration

import android.os.Looper
import androidx.lifecycle.LiveData
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.LocalStorage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until the condition holds: the app's requests answer on OkHttp/Rx threads
 * and hand their results to the main thread (observeOn / postValue).
 */
fun awaitMain(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/** The next value the LiveData takes after `action` (null values count). */
fun <T> LiveData<T>.nextValue(action: () -> Unit): T? {
    val seen = ArrayList<T?>()
    val observer = androidx.lifecycle.Observer<T> { seen.add(it) }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    observeForever(observer)
    seen.clear()
    action()
    try {
        awaitMain("a value") { seen.isNotEmpty() }
    } finally {
        removeObserver(observer)
    }
    return seen.last()
}

/**
 * The app's static singletons outlive a test's Application (Robolectric makes a new one per test
 * in the same class loader); each test class of this part clears them after every test so that
 * the next Application starts clean (TestHost's, the Bluetooth client among them).
 */
fun resetAppSingletons() = TestHost.resetAppSingletons()

/**
 * The rider's stored location (what LocationHelper.getLatLng answers before a live fix) and the
 * push token and device id every request carries (BaseRequest reads them as non-null).
 */
fun placeRiderAt(latitude: Double, longitude: Double) {
    val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
    storage.saveLastUserLocation(LastUserLocation(latitude, longitude, 5f))
    storage.setFcmToken("fcm-test-token")
    android.provider.Settings.Secure.putString(
        RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "ltr-test-device"
    )
}

/**
 * The first value of a flow whose producer answers on the main thread: collected on another
 * thread while the main looper runs.
 */
fun <T> firstOf(flow: () -> Flow<T>): T {
    val result = java.util.concurrent.CompletableFuture<T>()
    Thread {
        try {
            result.complete(runBlocking { flow().first() })
        } catch (e: Throwable) {
            result.completeExceptionally(e)
        }
    }.start()
    awaitMain("the flow's first value") { result.isDone }
    return result.get()
}
