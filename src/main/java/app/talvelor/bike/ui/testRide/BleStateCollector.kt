/*
 * Forwards each BleState sent on the helper's bleStateChannel to the callback, suspending until
 * that channel is closed.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.ui.testRide.TestRideBLEConnectionHelper.BleState
import kotlinx.coroutines.channels.consumeEach

/**
 * 用于收集蓝牙状态
 */
internal class BleStateCollector( private val helper: TestRideBLEConnectionHelper,
                                  private val call : (BleState) -> Unit,
) {

     suspend fun collect(){
         // consumeEach cancels the channel once this loop ends.
         helper.bleStateChannel.consumeEach {
             call.invoke(it)
         }
     }


}
