// Stand-in for no.nordicsemi.android:ble-ktx (the BleManager.stateAsFlow() extension), which the
// registry does not serve. Built on the served ble library's ConnectionObserver: the returned
// StateFlow starts at the manager's current state and follows its connection callbacks. An
// observer already set on the manager keeps receiving every callback.
package no.nordicsemi.android.ble.ktx

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.ktx.state.ConnectionState
import no.nordicsemi.android.ble.observer.ConnectionObserver

fun BleManager.stateAsFlow(): StateFlow<ConnectionState> {
    val initial = when (getConnectionState()) {
        BluetoothProfile.STATE_CONNECTING -> ConnectionState.Connecting
        BluetoothProfile.STATE_CONNECTED ->
            if (isReady()) ConnectionState.Ready else ConnectionState.Initializing
        BluetoothProfile.STATE_DISCONNECTING -> ConnectionState.Disconnecting
        else -> ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.UNKNOWN)
    }
    val flow = MutableStateFlow<ConnectionState>(initial)
    val previous: ConnectionObserver? = getConnectionObserver()
    setConnectionObserver(object : ConnectionObserver {
        override fun onDeviceConnecting(device: BluetoothDevice) {
            flow.value = ConnectionState.Connecting
            previous?.onDeviceConnecting(device)
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            flow.value = ConnectionState.Initializing
            previous?.onDeviceConnected(device)
        }

        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            flow.value = ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.parse(reason))
            previous?.onDeviceFailedToConnect(device, reason)
        }

        override fun onDeviceReady(device: BluetoothDevice) {
            flow.value = ConnectionState.Ready
            previous?.onDeviceReady(device)
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            flow.value = ConnectionState.Disconnecting
            previous?.onDeviceDisconnecting(device)
        }

        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            flow.value = ConnectionState.Disconnected(ConnectionState.Disconnected.Reason.parse(reason))
            previous?.onDeviceDisconnected(device, reason)
        }
    })
    return flow
}
