/*
 * Decides, from the traffic-rules API result, whether a bike attach must first pass through the
 * traffic-rules dialog. A non-null response hides the loader, logs a sync event and shows a
 * TrafficRulesDialogFragment that is given a TrafficRulesCallback carrying the same fragment and
 * bike number. A null response or a failed call skips the dialog and calls proceedWithAttachBike
 * directly.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import app.talvelor.bike.models.TrafficRulesDetailResponse
import app.talvelor.bike.ui.dialog.TrafficRulesDialogFragment
import app.talvelor.bike.yuluSyncBle.callbackBle.SyncLogReceiver

internal class LtrJourneyMapFragmentAttachBikeToReservationClosure(
    private val fragment: LtrJourneyMapFragment,
    private val bikeNumber: String
) : (Result<TrafficRulesDetailResponse?>) -> Unit {
    override fun invoke(result: Result<TrafficRulesDetailResponse?>) {
        result
            .onSuccess {
                // apply returns its non-null receiver, so the elvis branch below runs only when
                // the response itself is null, never after the dialog is shown.
                it?.apply {
                    fragment.viewModel.showLoader.postValue(false)
                    fragment.logSyncEvent(SyncLogReceiver.LogLevel.OTHER, "Traffic dialog visible to user")
                    TrafficRulesDialogFragment().apply {
                        val bundle = Bundle()
                        // apply does not rebind it, so this is still the
                        // TrafficRulesDetailResponse, stored under the key the dialog reads.
                        bundle.putParcelable("TRAFFIC_RULES_RESPONSE", it)
                        arguments = bundle
                        // Non-cancelable, so back-press or an outside tap cannot dismiss it
                        // without going through its listener.
                        isCancelable = false
                        listener = TrafficRulesCallback(
                            trafficDialog = this,
                            fragment = fragment,
                            bikeNumber = bikeNumber
                        )
                        show(
                            fragment.childFragmentManager,
                            TrafficRulesDialogFragment::class.java.name
                        )
                    }
                } ?: fragment.proceedWithAttachBike(bikeNumber = bikeNumber)
            }
            .onFailure {
                // A failed rules lookup does not block the ride; the attach goes ahead without the
                // dialog.
                fragment.proceedWithAttachBike(bikeNumber = bikeNumber)
            }
    }
}
