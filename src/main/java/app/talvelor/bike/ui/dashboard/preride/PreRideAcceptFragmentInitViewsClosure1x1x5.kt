/*
 * No-argument callback that calls updateRideState(true) on the fragment.
 */
package app.talvelor.bike.ui.dashboard.preride

internal class PreRideAcceptFragmentInitViewsClosure1x1x5(
    private val fragment: PreRideAcceptFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.updateRideState(true)
    }
}
