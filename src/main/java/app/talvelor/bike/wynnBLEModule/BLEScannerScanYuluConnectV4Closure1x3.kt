/*
 * Defines a stateless singleton no-argument function whose invoke does nothing and returns Unit.
 */
package app.talvelor.bike.wynnBLEModule

internal object BLEScannerScanYuluConnectV4Closure1x3 : () -> Unit {
    override fun invoke() {
        return
    }
}
