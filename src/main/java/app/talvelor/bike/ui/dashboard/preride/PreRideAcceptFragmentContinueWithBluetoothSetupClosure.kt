/*
 * Asks the user to turn Bluetooth on by launching the system enable-Bluetooth request through the
 * fragment's launcher, so the answer arrives in that launcher's callback.
 */
package app.talvelor.bike.ui.dashboard.preride

import android.bluetooth.BluetoothAdapter
import android.content.Intent

import kotlinx.coroutines.CoroutineScope

class PreRideAcceptFragmentContinueWithBluetoothSetupClosure(private val fragment: PreRideAcceptFragment) :
		suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val intentEnableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
		fragment.bluetoothEnableLauncher.launch(intentEnableBT, null)
	}
}
