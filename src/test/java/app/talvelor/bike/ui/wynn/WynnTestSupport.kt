package app.talvelor.bike.ui.wynn

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.net.ConnectivityManager
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.models.LastUserLocation
import app.talvelor.bike.util.LocalStorage
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * A returning rider who owns [bikes] (reservations 9001, 9002, ...) opens the app, taps the home's
 * "Own a vehicle" card and reaches the owned-vehicle home of the first one; [figures] gives a
 * vehicle's readings that the server holds (soc, odometer, serviced_at: WynnRoutes).
 */
fun ownedVehicleHome(server: StandInServer, vararg bikes: String, figures: Map<String, Map<String, Any>> = emptyMap()): WynnBaseActivity {
    server.state["wynn.vehicles.501"] = bikes.mapIndexed { i, bike ->
        mutableMapOf<String, Any?>("reservation_id" to "${9001 + i}", "bike_name" to bike, "journey_id" to null) + figures[bike].orEmpty()
    }.map { it.toMutableMap() }.toMutableList()
    val app = RuntimeEnvironment.getApplication()
    // the device: the owner's Bluetooth is on (the owned-vehicle home asks to turn it on otherwise)
    shadowOf(app.getSystemService(BluetoothManager::class.java)!!.adapter).setEnabled(true)
    // the device: the location that the app stored at the rider's earlier start (PermissionAndGpsActivity)
    LocalStorage.getInstance(app).saveLastUserLocation(LastUserLocation(TestHost.RIDER_LATITUDE, TestHost.RIDER_LONGITUDE))
    val home = Screens.home(server)
    Screens.waitFor("the home's cards") { "Own a vehicle" in Screens.texts(home) }
    Screens.tap(home, "Own a vehicle")
    val owned = Screens.follow(home) as WynnBaseActivity
    // the device: a network callback registered while online hears of the default network at once
    val cm = app.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
    Screens.waitFor("the owned-vehicle home") { bikes.isEmpty() || bikes[0] in Screens.texts(owned) }
    return owned
}

/** Opens the owned-vehicle menu and taps [item]; the screen it opens. */
fun WynnBaseActivity.fromMenu(item: String): Activity {
    Screens.tap(this, "Menu")
    Screens.waitFor("the menu's \"$item\"") { item in Screens.texts(this) }
    Screens.tap(this, item)
    return Screens.follow(this)
}
