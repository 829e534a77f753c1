/*
 * A no-argument callback object whose invoke does nothing.
 */
package app.talvelor.bike.ui.wynn.fragments

class WynnMenuBottomSheetChargerLambda : Function0<Unit> {
    override fun invoke() {
    }
}
