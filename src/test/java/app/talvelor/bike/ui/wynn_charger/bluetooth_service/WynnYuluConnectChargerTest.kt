package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.Manifest
import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.Observer
import app.talvelor.bike.YuluConsumerApplication
import app.talvelor.bike.models.wynn_charger_ble_response.WynnChargerStatusResponse
import app.talvelor.bike.models.wynn_charger_ble_response.WynnCommandResponse
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger.Companion.ActionType
import app.talvelor.bike.ui.wynn_charger.bluetooth_service.WynnYuluConnectCharger.Companion.CommandType
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import app.talvelor.bike.yuluSyncBle.BleTestSupport
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ble.WynnCharger
import java.security.Security

/**
 * An owned vehicle's charger over Bluetooth, with the charger stand-in in reach, driven through
 * WynnYuluConnectCharger as the charger screen starts it (ChargerHomeFragment.bluetoothConnectCoroutine:
 * scan for the stored charger's address, connect; then its status, charging on and off).
 */
@RunWith(RobolectricTestRunner::class)
class WynnYuluConnectChargerTest {

    private val answers = mutableListOf<WynnCommandResponse<*>>()
    private val listener = Observer<Any> { if (it is WynnCommandResponse<*>) answers += it }

    @After
    fun tearDown() {
        WynnBLEDataResponseViewModel.responseLiveData.removeObserver(listener)
        WynnYuluConnectCharger.bluetoothGatt = null
        WynnYuluConnectCharger.connected = false
        WynnYuluConnectCharger.sessionKey = WynnYuluConnectCharger.defaultSessionKey?.clone()
        BleTestSupport.resetAppSingletons()
    }

    private fun send(link: WynnYuluConnectCharger, command: ByteArray, type: CommandType): WynnCommandResponse<*> {
        val before = answers.size
        link.dispatchAction(ActionType.SEND_COMMAND, command, type)
        BleTestSupport.awaitMain("the charger's answer to $type") { answers.size > before }
        return answers.last()
    }

    private fun status(link: WynnYuluConnectCharger) =
        send(link, WynnChargerKeys.wynnStatus(), CommandType.GET_INFO).data as WynnChargerStatusResponse

    @Test
    fun connectChargeAndStop() {
        // the host's part: Bluetooth on and its permissions granted; the platform's AES-CCM provider
        if (Security.getProvider("BC") == null) Security.addProvider(BouncyCastleProvider())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val charger = WynnCharger("DE:AD:00:00:00:C1", "WYC-0001").apply { batteryPlugged = false; charge = 96 }
        charger.inReach()
        WynnBLEDataResponseViewModel.responseLiveData.observeForever(listener)

        val link = WynnYuluConnectCharger(YuluConsumerApplication.getInstance())
        val scan = CoroutineScope(Dispatchers.IO).async { link.scanWynnCharger(charger.address).first() }
        BleTestSupport.awaitMain("the charger's advertisement") { BleTestSupport.idle(100); scan.isCompleted }
        val (device, found) = scan.getCompleted()
        assertEquals(200, found)
        link.bluetoothDevice = device
        link.dispatchAction(ActionType.CONNECT, null, null)
        BleTestSupport.awaitMain("the session") { answers.any { it.commandType == CommandType.CONNECTION } }
        assertEquals(200, answers.last().status)

        // no battery plugged in: the charger refuses to start
        assertEquals("Not detected", status(link).batteryDetectState)
        assertEquals(502, send(link, WynnChargerKeys.wynnChargerOn(), CommandType.CHARGER_ON).status)
        assertFalse(charger.charging)

        charger.batteryPlugged = true
        assertEquals("Success", send(link, WynnChargerKeys.wynnChargerOn(), CommandType.CHARGER_ON).data)
        status(link).let {
            assertEquals("Charging", it.chargeState)
            assertEquals(48.0, it.soc!!, 0.01)
            assertEquals(54.6, it.chargeVoltage!!, 0.01)
            assertEquals(208, it.chargeRemainingTime)
        }
        assertEquals("Success", send(link, WynnChargerKeys.wynnChargerOff(), CommandType.CHARGER_OFF).data)
        assertEquals("Not charging", status(link).chargeState)
        assertEquals(7, charger.received.size)
    }
}
