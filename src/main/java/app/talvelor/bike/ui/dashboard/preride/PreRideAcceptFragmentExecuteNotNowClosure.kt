/*
 * Hides the progress indicator, then leaves the screen through the activity's back navigation.
 */
package app.talvelor.bike.ui.dashboard.preride

class PreRideAcceptFragmentExecuteNotNowClosure(private val fragment: PreRideAcceptFragment) : () -> Unit {
	override fun invoke() {
		fragment.dismissProgress()
		fragment.requireActivity().onBackPressed()
	}
}
