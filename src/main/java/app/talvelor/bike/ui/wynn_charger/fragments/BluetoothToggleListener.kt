/*
 * Acts as a (View) -> Unit click handler for the Bluetooth button. If the adapter is enabled, it
 * runs bluetoothConnectCoroutine. If not, it asks the system to turn Bluetooth on and shows a
 * toast.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BluetoothToggleListener(private val fragment: ChargerHomeFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // A null manager or a null adapter counts as Bluetooth being disabled.
        val bluetoothEnabled =
                this.fragment.chargerConnection.bluetoothManager?.adapter?.isEnabled == true
        if (bluetoothEnabled) {
            // The coroutine runs in the fragment's lifecycle scope, so it is cancelled with that
            // lifecycle.
            this.fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.bluetoothConnectCoroutine()
            }
        } else {
            val intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
            this.fragment.activityLauncher.launch(intent, null)
            Toast.makeText(
                    this.fragment.requireContext(),
                    "Bluetooth is disabled",
                    Toast.LENGTH_SHORT
            ).show()
        }
    }
}
