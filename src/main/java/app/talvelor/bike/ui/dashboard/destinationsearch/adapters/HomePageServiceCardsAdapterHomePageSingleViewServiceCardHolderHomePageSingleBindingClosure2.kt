package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import android.view.View
import app.talvelor.bike.interfaces.HomePageServiceCardListener
import app.talvelor.bike.models.homePageAssets.HomePageCard

/*
 * Click handler for a service card in HomePageSingleViewServiceCardHolder.
 * Dispatches on the card's tag to the matching listener callback.
 * Parameters:
 *   [homePageServiceCard]    :    the card item itself; its tag and billing type id are read here
 *   [homePageServiceCardListener]    :    the listener notified of the chosen service, may be null
 */
internal class HomePageServiceCardsAdapterHomePageSingleViewServiceCardHolderHomePageSingleBindingClosure2(private val homePageServiceCard: HomePageCard, private val homePageServiceCardListener: HomePageServiceCardListener?) : (View) -> Unit {

    override fun invoke(view: View) {
        // An empty tag skips dispatch, and an unlisted tag matches no branch, so the click is
        // silently ignored.
        if(homePageServiceCard.tag.isNotEmpty()){
            // The mapping must stay in step with the other view holder's handler, which dispatches
            // the same four tags identically.
            when(homePageServiceCard.tag){
                "leisure" -> {
                    // A null listener makes every branch a no-op rather than a crash.
                    homePageServiceCardListener?.rentScooter(homePageServiceCard.billing_type_id)
                }
                "rental"  -> {
                    homePageServiceCardListener?.rentBike(homePageServiceCard.billing_type_id)
                }
                "wynn" -> {
                    homePageServiceCardListener?.renewBatteryClicked()
                }
                "shared" -> {
                    homePageServiceCardListener?.rideShared()
                }
            }
        }
    }
}
