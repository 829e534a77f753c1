package app.talvelor.bike.ui.wynn

import app.talvelor.bike.TestHost
import java.time.Duration

import android.os.Looper
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.models.User
import app.talvelor.bike.models.wynn.homePage.WynnReservationDetails
import app.talvelor.bike.util.LocalStorage
import com.google.gson.Gson
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A signed-in owner whose Wynn reservation (id [reservationId]) is the active one. */
fun signInWynnOwner(reservationId: String): WynnReservationDetails {
    val storage = LocalStorage.getInstance(RuntimeEnvironment.getApplication())
    storage.saveUser(User().apply { id = "77"; name = "Meera"; phone = "9000000077"; accessToken = "Bearer owner-77" })
    storage.saveLastUserLocation(LastUserLocation(12.97, 77.59))
    storage.setLanguage("en")
    storage.setFcmToken("push-token")
    android.provider.Settings.Secure.putString(
        RuntimeEnvironment.getApplication().contentResolver, android.provider.Settings.Secure.ANDROID_ID, "device-77"
    )
    app.talvelor.bike.ui.locationService.LocationHelper.getInstance().lastLocation =
        android.location.Location("gps").apply { latitude = 12.97; longitude = 77.59 }
    val reservation = wynnReservation(reservationId)
    storage.saveActiveReservation(reservation)
    return reservation
}

fun wynnReservation(reservationId: String): WynnReservationDetails = Gson().fromJson(
    """{"bike_name":"WY0042","is_active":1,"reservation_details":{"reservation_id":"$reservationId",
       "bike_category":3,"bike_group":1,"bike_name":"WY0042","status_id":1}}""",
    WynnReservationDetails::class.java
)

/** Runs the main looper until the condition holds (answers arrive on Rx/OkHttp threads). */
fun awaitWynn(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}

/**
 * Each test builds a new Application, while the app's static singletons outlive it: they are let
 * go after each test (TestHost).
 */
fun releaseWynnApp() = TestHost.resetAppSingletons()
