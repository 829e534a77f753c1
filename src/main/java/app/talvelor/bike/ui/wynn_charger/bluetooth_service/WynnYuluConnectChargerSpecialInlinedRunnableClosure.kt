/*
 * Runnable wrapper that calls disconnect on the given charger when run.
 */
package app.talvelor.bike.ui.wynn_charger.bluetooth_service

class WynnYuluConnectChargerSpecialInlinedRunnableClosure(val charger: WynnYuluConnectCharger) : Runnable {
    override fun run() = charger.disconnect()
}
