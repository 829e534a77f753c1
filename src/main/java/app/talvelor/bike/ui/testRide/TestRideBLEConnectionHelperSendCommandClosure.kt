/*
 * Starts the background service with a request about the helper's current device, switching to the
 * main thread first. If the link is up, the given command becomes the intent action. If not, it
 * sets shouldReconnect and sends "connect" instead, so this call's command is not sent. Either way
 * the device goes along as the "device" extra.
 */
package app.talvelor.bike.ui.testRide

import android.os.Bundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TestRideBLEConnectionHelperSendCommandClosure(
    private val helper: TestRideBLEConnectionHelper,
    private val command: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = with(helper) {
        withContext(Dispatchers.Main) {
            // When the addresses differ, nothing is sent. With no held device, this check passes
            // only if deviceAddress is also null.
            if (deviceAddress == bluetoothDevice?.address) {
                if (isConnected) {
                    val bundle = Bundle()
                    serviceIntent.apply {
                        action = command
                    }
                    bundle.putParcelable("device", bluetoothDevice)
                    serviceIntent.putExtras(bundle)
                    context.startService(serviceIntent)
                } else {
                    shouldReconnect = true
                    val bundle = Bundle()
                    serviceIntent.apply {
                        action = "connect"
                    }
                    bundle.putParcelable("device", bluetoothDevice)
                    serviceIntent.putExtras(bundle)
                    context.startService(serviceIntent)
                }
            }
        }
    }
}
