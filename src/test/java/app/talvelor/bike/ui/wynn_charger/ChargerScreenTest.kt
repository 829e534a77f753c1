package app.talvelor.bike.ui.wynn_charger

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import app.talvelor.bike.R
import app.talvelor.bike.Screens
import app.talvelor.bike.TestHost
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger
import app.talvelor.bike.util.KotlinUtility
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ble.WynnCharger
import standin.server.StandInServer
import java.security.Security

/**
 * The owner's chargers from the owned-vehicle menu: the home's "Own a vehicle" card, the menu's
 * "Chargers": the screen shows the first of the reservation's two chargers; connected over
 * Bluetooth it charges the plugged battery (the server allowing it) and stops; the second one,
 * chosen from the list, has no battery plugged in (nothing to charge).
 */
@RunWith(RobolectricTestRunner::class)
class ChargerScreenTest {

    @After
    fun stop() {
        // the link's shared state outlives the test's Application
        WynnYuluConnectCharger.bluetoothGatt = null
        WynnYuluConnectCharger.bluetoothAdapter = null
        WynnYuluConnectCharger.lastDevice = null
        WynnYuluConnectCharger.connected = false
        // the owned-vehicle home's process-wide flag (WynnBaseActivity)
        KotlinUtility.isLocationEnabled = false
        StandInServer.current()?.stop()
        TestHost.resetAppSingletons()
    }

    @Test
    fun connectChargeAndStopFromTheOwnedVehicleMenu() {
        // the host's part: the platform's AES-CCM provider, Bluetooth on
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        val server = TestHost.start()
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val first = WynnCharger("DE:AD:00:00:00:C1", "WYC-0001").apply { charge = 96 }
        first.inReach()
        WynnCharger("DE:AD:00:00:00:C2", "WYC-0002").apply { batteryPlugged = false }.inReach()

        val started = openChargersFromTheMenu(server)
        val controller = Robolectric.buildActivity(ChargerActivity::class.java, started).setup()
        val screen = controller.get()
        fun texts() = Screens.texts(screen)
        Screens.waitFor("the reservation's chargers") { "WYC-0001" in texts() }
        assertEquals("9001", server.received("chome/api/v1/get-user-chargers").last().json().get("reservation_id").asString)

        val chargeButton = screen.findViewById<View>(R.id.btnChargeAction)!!

        // the first charger (chosen for the rider, the first of the list): connected, its battery's charge shown
        Screens.tap(screen, "Connect")
        Screens.waitFor("the first charger's battery") { "48%" in texts() && chargeButton.isEnabled }
        assertTrue(texts().containsAll(listOf("Bluetooth connected", "Not charging", "Start Charging")))

        Screens.tap(screen, "Start Charging")
        Screens.waitFor("charging") { "Stop Charging" in texts() }
        assertTrue(first.charging)
        assertTrue(texts().toString(), texts().containsAll(listOf("Charging...", "3 hr 28 min")))
        // the server allowed this battery on this charger
        val asked = server.received("chome/api/v1/battery-status-update-authenticate").last().json()
        assertEquals(31, asked.get("chargerPrimaryID").asInt)
        assertEquals("9001", asked.get("reservationID").asString)

        Screens.tap(screen, "Stop Charging")
        Screens.waitFor("stopped") { "Start Charging" in texts() && "Not charging" in texts() }
        assertFalse(first.charging)

        // the second charger, chosen from the list, has no battery plugged in: nothing to charge
        Screens.tap(screen, "Switch charger")
        Screens.tap(screen, "WYC-0002")
        Screens.tap(screen, "Continue")
        Screens.waitFor("the second charger chosen") { "WYC-0002" in texts() }
        Screens.tap(screen, "Start Charging")
        Screens.waitFor("the second charger's status") { "Plug in your battery \nto start charging" in texts() }
        assertFalse(chargeButton.isEnabled)
        assertEquals("DE:AD:00:00:00:C2", WynnYuluConnectCharger.lastDevice?.address)
        // the rider leaves: the screen lets go of the link's answers (a process-wide LiveData)
        controller.pause().stop().destroy()
    }

    @Test
    fun theListOfChargersIsThereAgainWhenTheRiderComesBackToTheApp() {
        val server = TestHost.start()
        val started = openChargersFromTheMenu(server)
        val controller = Robolectric.buildActivity(ChargerActivity::class.java, started).setup()
        Screens.waitFor("the reservation's chargers") { "WYC-0001" in Screens.texts(controller.get()) }

        // the rider opens the list of chargers and leaves the app; the system ends it and, when the
        // rider comes back, makes the screen again from what it saved: the list is there again
        Screens.tap(controller.get(), "Switch charger")
        Screens.waitFor("the list of chargers") { "WYC-0002" in Screens.texts(controller.get()) }
        val saved = Bundle()
        controller.pause().stop().saveInstanceState(saved).destroy()
        val again = Robolectric.buildActivity(ChargerActivity::class.java, started).setup(saved)
        Screens.waitFor("the list of chargers again") { "WYC-0002" in Screens.texts(again.get()) }
        again.pause().stop().destroy()
    }

    /**
     * The rider's owned vehicle has two chargers on the server; from the home's "Own a vehicle" card,
     * the menu's "Chargers" starts the charger screen: the intent that starts it.
     */
    private fun openChargersFromTheMenu(server: StandInServer): Intent {
        server.state["wynn.vehicles.501"] = mutableListOf(
            mutableMapOf<String, Any?>("reservation_id" to "9001", "bike_name" to "WY0042", "journey_id" to null))
        server.state["wynn.chargers.9001"] = mutableListOf(
            mutableMapOf<String, Any?>("bleMac" to "DE:AD:00:00:00:C1", "chargerID" to "WYC-0001", "chargerPrimaryID" to 31),
            mutableMapOf<String, Any?>("bleMac" to "DE:AD:00:00:00:C2", "chargerID" to "WYC-0002", "chargerPrimaryID" to 32))
        val home = Screens.home(server)
        Screens.tap(home, "Own a vehicle")
        val wynn = Screens.follow(home)
        // the device: a network callback registered while online hears of the default network at once
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).networkCallbacks.toList().forEach { it.onAvailable(cm.activeNetwork!!) }
        Screens.waitFor("the owned-vehicle home") { "WY0042" in Screens.texts(wynn) }
        Screens.tap(wynn, "Menu")
        Screens.waitFor("the menu") { "Chargers" in Screens.texts(wynn) }
        // the owned-vehicle home restarts itself as its status comes; the menu's tap starts the charger screen
        generateSequence { shadowOf(wynn).nextStartedActivity }.count()
        Screens.tap(wynn, "Chargers")
        val started = shadowOf(wynn).nextStartedActivity
        assertEquals(ChargerActivity::class.java.name, started.component!!.className)
        return started
    }
}
