package app.talvelor.bike.ui.dashboard.destinationsearch.adapters

import android.view.View
import app.talvelor.bike.interfaces.HomePageServiceCardListener
import app.talvelor.bike.models.homePageAssets.HomePageCard

/*
 * Click handler for a service card in HomePageServiceCardsViewHolder.
 * Dispatches on the card's tag to the matching listener callback.
 * Parameters:
 *   [homePageServiceCard]    :    the card item itself; its tag and billing type id are read here
 *   [homePageServiceCardListener]    :    the listener notified of the chosen service, may be null
 */
internal class HomePageServiceCardsAdapterHomePageServiceCardsViewHolderHomePageServiceBindingClosure(
    private val homePageServiceCard: HomePageCard, private val homePageServiceCardListener: HomePageServiceCardListener?
) : (View) -> Unit {

    override fun invoke(view: View) {
        // An empty tag skips dispatch entirely, and any tag other than the four listed falls
        // through the when without calling the listener.
        if (homePageServiceCard.tag.isNotEmpty()) {
            // Tags are matched case-sensitively as exact strings, so "Rental" or a padded value
            // does nothing.
            when(homePageServiceCard.tag){
                "leisure" -> {
                    // Only the leisure and rental branches pass the card's billing type id; the
                    // other two callbacks take no argument.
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
