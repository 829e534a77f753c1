/*
 * Reacts to a nudge-check result pair of an action name and an optional alert. When an alert is
 * present it clears the swap loader. It then either shows the alert or, for a non-unlock action
 * during a free swap, re-runs the lease-swap check and keeps the alert as pendingNudge. After that
 * it resets zoneCheckLiveData with an empty pair. Without an alert it carries on with the named
 * action directly.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.SharedUtils
import app.talvelor.bike.util.KotlinUtility

class LtrJourneyMapFragmentInitObserverClosure48(private val fragment: LtrJourneyMapFragment) : (Pair<String, LtrNudgeAlertResponse?>) -> Unit {
    
    override fun invoke(it: Pair<String, LtrNudgeAlertResponse?>) {
        if (it.second != null) {
            fragment.setSwapLoader(false)
            // During a free swap only unlock shows the alert at once; other actions turn the
            // loader back on and call checkLeaseSwap.
            if (fragment.swapType == "free_swap") {
                if (it.first == "unlock") fragment.showNudgeAlert(
                    it.second!!,
                    true
                ) else {
                    fragment.setSwapLoader(true)
                    fragment.viewModel!!.checkLeaseSwap(
                        fragment.lastLatLng!!,
                        null,
                        !KotlinUtility.isWaitingForResult,
                        true,
                        false,
                        5,
                        fragment.swapLimit
                    )
                    // isWaitingForResult is cleared after its negation went into checkLeaseSwap,
                    // so a later call passes true.
                    fragment.pendingNudge = it.second!!
                    KotlinUtility.isWaitingForResult = false
                }
            } else if (it.first == "battery") {
                // A battery alert is skipped while a NearByBikesFragment is attached under its
                // class-name tag.
                if (fragment.childFragmentManager
                        .findFragmentByTag(NearByBikesFragment::class.java.name) == null
                ) fragment.showNudgeAlert(
                    it.second!!,
                    true
                )
            } else fragment.showNudgeAlert(it.second!!, true)
            // Posted for every non-null alert, whichever branch ran above.
            SharedUtils.postPairToLiveData(
                "",
                null, fragment.viewModel!!.zoneCheckLiveData
            )
        } else {
            // Unknown action names do nothing; attach only clears the loader.
            when (it.first) {
                "attach" -> fragment.setSwapLoader(false)
                "unlock" -> {
                    fragment.startAction(5)
                }
                "swap" -> {
                    fragment.startAction(6)
                }
                "pay_swap" -> {
                    fragment.startSwap("free_swap", false)
                }
            }
        }
    }
}
