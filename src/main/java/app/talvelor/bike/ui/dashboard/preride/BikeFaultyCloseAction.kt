/*
 * Callback that presses back on the activity hosting the given fragment.
 */
package app.talvelor.bike.ui.dashboard.preride

internal class BikeFaultyCloseAction(
    private val owner: PreRideAcceptFragment
) : () -> Unit {

    override fun invoke() {
        owner.requireActivity().onBackPressed()
    }
}
