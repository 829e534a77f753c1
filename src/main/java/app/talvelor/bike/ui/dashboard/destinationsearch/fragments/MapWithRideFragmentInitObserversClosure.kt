/*
 * Turns a progress flag into calls on the fragment: true shows its progress indicator and false
 * dismisses it.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

internal class MapWithRideFragmentInitObserversClosure(private val fragment: MapWithRideFragment) :
    Function1<Boolean, Unit> {
    override fun invoke(showProgress: Boolean) {
        if (showProgress) {
            fragment.showProgress(false)
        } else {
            fragment.dismissProgress()
        }
    }
}
