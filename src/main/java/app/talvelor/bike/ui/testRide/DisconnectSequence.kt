/*
 * Reports a dropped link: sends DISCONNECTED progress and Connected(false), waits 300 ms, clears
 * isConnected, then asks the service to reconnect when shouldReconnect is set.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.ui.testRide.TestRideBLEConnectionHelper.BleConnectionState
import app.talvelor.bike.ui.testRide.TestRideBLEConnectionHelper.BleState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DisconnectSequence( private val helper: TestRideBLEConnectionHelper) {
    suspend fun execute(){
        helper.bleStateChannel.send(
            BleState.Progress(
                state = BleConnectionState.DISCONNECTED
            )
        )

        helper.bleStateChannel.send(
             BleState.Connected(status = false)
        )


        // Until the delay ends isConnected is still true, so isBLEConnectionSuccess can report a
        // link after Connected(false).
        delay(300)

        helper.isConnected = false


        // 如果需要重连，在主线程重新启动连接服务
        if (helper.shouldReconnect) {
            withContext(Dispatchers.Main) {
                startServiceWithCommand(helper, "connect")
            }
        }
    }
}
