package app.talvelor.bike.ui.wynn_charger.bluetooth_service

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import app.talvelor.bike.ui.wynn_charger.utility.WynnChargerKeys
import kotlinx.coroutines.launch

/**
 * Connects to the charger over LE; the link's events go to [charger]: services are discovered on
 * connect, the charger's TX characteristic is subscribed to, the session request is sent once the
 * subscription is written (under the default key), and every notification is handed to processBleResponse.
 */
@SuppressLint("MissingPermission")
fun BluetoothDevice.connectGattExtensionWynnCharger(charger: WynnYuluConnectCharger): BluetoothGatt? =
    connectGatt(charger.context, false, WynnChargerGattCallback(charger), BluetoothDevice.TRANSPORT_LE)

@SuppressLint("MissingPermission")
class WynnChargerGattCallback(private val charger: WynnYuluConnectCharger) : BluetoothGattCallback() {

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
            BluetoothProfile.STATE_DISCONNECTED -> charger.disconnect()
        }
    }

    @Suppress("DEPRECATION")
    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        val service = gatt.getService(WynnChargerKeys.serviceUuid) ?: return
        val txCharacteristic = service.getCharacteristic(WynnChargerKeys.txCharacteristicUuid) ?: return
        gatt.setCharacteristicNotification(txCharacteristic, true)
        val descriptor = txCharacteristic.getDescriptor(WynnChargerKeys.clientConfigUuid) ?: return
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        gatt.writeDescriptor(descriptor)
    }

    override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // a new session is asked for under the default key (an earlier session's key ends in that charger's bytes)
            WynnYuluConnectCharger.sessionKey = WynnYuluConnectCharger.defaultSessionKey?.clone()
            charger.coroutineScope.launch(
                block = WynnYuluConnectChargerSendCommandClosure(WynnChargerKeys.wynnSessionKey(), charger)
            )
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        characteristic.value?.let { charger.processBleResponse(it) }
    }
}
