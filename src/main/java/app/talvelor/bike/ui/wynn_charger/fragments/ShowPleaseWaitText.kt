/*
 * Shows a fixed waiting message in the status label when the binding exists.
 */
package app.talvelor.bike.ui.wynn_charger.fragments

internal fun showPleaseWaitText(fragment: ChargerHomeFragment) {
    fragment.binding?.tvStatus?.text = "please wait..."
}
