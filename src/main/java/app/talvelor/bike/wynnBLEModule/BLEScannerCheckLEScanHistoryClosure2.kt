/*
 * Holds a BLEScanner in a function object whose declared result is a nullable CheckLEScanHistory
 * from the bleUtility package.
 */
package app.talvelor.bike.wynnBLEModule

import app.talvelor.bike.ui.testRide.bleUtility.CheckLEScanHistory

internal class BLEScannerCheckLEScanHistoryClosure2(private val scanner: BLEScanner) : () -> CheckLEScanHistory? {
    override fun invoke(): CheckLEScanHistory? {
        throw NullPointerException()
    }

}
