/*
 * Callback that replaces the current screen with a new HomePageFragment through the activity's
 * showFragment.
 */
package app.talvelor.bike.ui.dashboard

import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.HomePageFragment

class MapWithJourneyActivityLoadNoInternetFragmentNoInternetFragmentClosure(private val activity: MapWithJourneyActivity) :
    () -> Unit {

    override fun invoke() {
        activity.showFragment(HomePageFragment())
    }

}
