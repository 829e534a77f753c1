/*
 * Sets isConnected before sending Connected(true), so a collector reacting to that state already
 * reads true.
 */
package app.talvelor.bike.ui.testRide

import app.talvelor.bike.ui.testRide.TestRideBLEConnectionHelper.BleState

class ConnectedStateSender( private val helper: TestRideBLEConnectionHelper){
    suspend fun execute(){
        helper.isConnected = true
        helper.bleStateChannel.send(BleState.Connected(status = true))
    }
}
