/*
 * Shows progress and refreshes the map for any non-null value, even false; null is ignored.
 */
package app.talvelor.bike.ui.ltr.fragments

class LtrJourneyMapFragmentInitObserverClosure30(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        it?.run {
            fragment.setProgressVisible(true)
            fragment.refreshMap()
        }
    }
}
