/*
 * Whatever flag arrives, it refreshes the fragment's routes and prints any NullPointerException
 * instead of propagating it.
 */
package app.talvelor.bike.ui.ltr.fragments

class LtrJourneyMapFragmentInitObserverClosure25(
    private val fragment: LtrJourneyMapFragment
) : (Boolean?) -> Unit {

    override fun invoke(proceedNext: Boolean?) {
        try {
            fragment.refreshRoutes()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }
}
