/*
 * Scans for the bike over BLE and suspends while the results are collected; with no BLE helper it
 * returns at once.
 */
package app.talvelor.bike.ui.testRide

import kotlinx.coroutines.flow.callbackFlow

internal suspend fun TestRideFragment.scanForBle() {
    val helper = bleHelper ?: return
    helper.isRegistered = false
    callbackFlow(TestRideBLEConnectionHelperScanYuluConnectV3Closure(helper))
        .collect(BleConnectionCollector(this))
}
