/*
 * No-argument callback that forwards straight to the fragment's handleCancel.
 */
package app.talvelor.bike.ui.dashboard.preride

internal class PreRideAcceptFragmentInitViewsClosure1x1x3(
    private val fragment: PreRideAcceptFragment,
) : Function0<Unit> {

    override fun invoke() {
        fragment.handleCancel()
    }
}
