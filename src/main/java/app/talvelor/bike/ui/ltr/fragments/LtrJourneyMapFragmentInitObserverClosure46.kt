/*
 * Relays each (event name, body) pair to the activity callback with flag true. The bike-attach
 * success event is relayed only when isPlanTypeGm is true, and it also sets the HAS_EXTRA_RANGE
 * device preference.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.event.EventBody
import app.talvelor.bike.util.LocalStorage
import timber.log.Timber

class LtrJourneyMapFragmentInitObserverClosure46(private val fragment: LtrJourneyMapFragment) : (Pair<String, EventBody>) -> Unit {
    
    override fun invoke(pair: Pair<String, EventBody>) {
        // Falls back to false when there is no lease status or reservation details, which holds
        // back the attach-success event.
        val isPlanTypeGm =
            if (fragment.leaseStatus != null && fragment.leaseStatus!!.reservationDetailsModel != null) fragment.leaseStatus!!.reservationDetailsModel!!.isPlanTypeGm() else false
        Timber.d("Event name: ${pair.first} , isPlanTypeGm: $isPlanTypeGm")
        if (pair.first != "RTL-HS_BIKE-ATTACH-SUCCESS_API" || isPlanTypeGm) {
            fragment.activityCallback!!.onEventWithFlag(
                pair.first,
                pair.second,
                true
            )
        }
        // The preference is written whether or not the event was relayed.
        if (pair.first == "RTL-HS_BIKE-ATTACH-SUCCESS_API") CommonUtils.putBooleanPref(
            LocalStorage
                .getInstance(fragment.requireContext()).devicePrefs,
            "HAS_EXTRA_RANGE", true
        )

    }
}
