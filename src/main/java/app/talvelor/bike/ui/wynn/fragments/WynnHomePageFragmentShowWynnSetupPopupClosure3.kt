/*
 * Runs when the Wynn setup popup step fires. It starts a main-thread coroutine on the owning
 * fragment's lifecycle scope, then in the same call asks the Bluetooth adapter to switch on when
 * the platform level or a granted BLUETOOTH_CONNECT allows it.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class WynnHomePageFragmentShowWynnSetupPopupClosure3(private val owner: WynnHomePageFragment) : () -> Unit {
 override fun invoke() {
  runSetup()
 }

 private fun runSetup()
 {
  // launch returns without waiting, so the adapter request below does not depend on this block
  // having run; the lifecycle scope cancels the block when the fragment's lifecycle ends.
  owner.lifecycleScope.launch(Dispatchers.Main, block = WynnHomePageFragmentShowWynnSetupPopupClosure3x1(owner))

  owner.apply {
   val bluetoothManager = context?.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
   val bluetoothAdapter = bluetoothManager.adapter

   // Enabling the adapter needs BLUETOOTH_CONNECT from Android 12 on; without the grant the
   // adapter is left as it is.
   if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ContextCompat.checkSelfPermission(
     requireActivity(),
     Manifest.permission.BLUETOOTH_CONNECT
    ) == PackageManager.PERMISSION_GRANTED
   ) {
    bluetoothAdapter.enable()
   }
  }
 }
}
