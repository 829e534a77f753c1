/*
 * Turns each non-null Boolean emission into the fragment's swap-loader state and drops nulls.
 */
package app.talvelor.bike.ui.ltr.fragments

class LtrJourneyMapFragmentInitObserverClosure45(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    
    override fun invoke(flag: Boolean?) {
        flag?.let { fragment.setSwapLoader(it) }
    }
}
