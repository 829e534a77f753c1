/*
 * Fetches LTR nudge and info data for a location and spreads a successful result across the view
 * model's state. On a 200 status, the three caller flags are written onto the response before it
 * is stored and posted. The callback may then fetch feedback details and always posts the battery
 * nudge. Finally it either refetches lease status, handing the rest to a follow-up callback, or
 * clears the journey loader. A non-200 body or a failure only clears loadingLiveData.
 */
package app.talvelor.bike.ui.ltr.viewModels

import app.talvelor.bike.baseFactory.RequestWrapper
import app.talvelor.bike.baseFactory.baseResponse.ObjectBaseResponseMeta
import app.talvelor.bike.lease.models.LtrNudgeAndInfoModel
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.retrofit.RestClient

import timber.log.Timber

internal class LtrJourneyViewModelGetLtrNudgesAndInfoClosure(
    private val latLngRequest: LatLngRequest,
    private val showInAppNotification: Boolean,
    private val checkForBatterySwapStatus: Boolean,
    private val callHasOpenJourney: Boolean,
    private val model: LtrJourneyViewModel,
    private val int: Int,
    private val callGetLeaseStatus: Boolean,
    private val afterStartOrEndRide: Boolean,
    private val dismissLoader: Boolean,
) : (RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAndInfoModel>>) -> Unit {

    /**
     * Only sets the request and both callbacks on w and returns; all results are handled inside
     * those callbacks.
     */
    override fun invoke(w: RequestWrapper<ObjectBaseResponseMeta<LtrNudgeAndInfoModel>>) {
        w.single = RestClient.getInstance().api.getLtrNudgeAndInfo(latLngRequest)

        w.onSuccess = { rideNudge ->
            if (rideNudge.status == 200) {
                val response = rideNudge.data
                // The flags are written before the response is stored and posted below, so
                // observers see them. When data is null the safe calls skip them and null is
                // posted.
                response?.show_in_app_notification = showInAppNotification
                response?.checkForBatterySwapStatus = checkForBatterySwapStatus
                response?.hasOpenJourneyCheck = callHasOpenJourney

                // nudgeAndInfo and yMaxLiveData receive the same response object.
                model.nudgeAndInfo = rideNudge.data
                model.yMaxLiveData.postValue(rideNudge.data)

                Timber.d("getLtrNudgesAndInfo $int")
                Timber.d("callGetLeaseStatus $callGetLeaseStatus")

                if (rideNudge.data?.show_rating == true) {
                    // Runs only when show_rating is true and rating_type_id is present. The bike
                    // group falls back to 0 when lease status or its reservation details is null.
                    rideNudge.data?.rating_type_id?.let {
                        model.fetchLtrFeedbackDetails(
                            ratingTypeId = it.toInt(),
                            lsg = model.leaseStatus?.reservationDetailsModel?.bikeGroup ?: 0
                        )
                    }
                }

                // Null is posted when there is no battery nudge, so an earlier nudge is replaced
                // rather than kept.
                if (rideNudge.data?.ymax_battery_nudge != null) {
                    model.batteryRequestLiveData.postValue(rideNudge.data?.ymax_battery_nudge)
                } else {
                    model.batteryRequestLiveData.postValue(null)
                }

                // A lease refetch also happens when callGetLeaseStatus is false but ymax_request
                // is true. In that case dismissLoader goes to the follow-up callback, and this
                // branch does not touch journeyLoaderLiveData.
                if (callGetLeaseStatus || rideNudge.data?.ymax_request == true) {
                    model.fetchLeaseStatusV2(
                        data = latLngRequest,
                        forDrawerRefresh = false,
                        afterStartOrEndRide = afterStartOrEndRide,
                        callback = LtrJourneyViewModelGetLtrNudgesAndInfoClosure1x1x4(
                            callGetLeaseStatus,
                            dismissLoader,
                            model,
                            rideNudge
                        )
                    )
                } else if (dismissLoader) {
                    // Without a lease refetch, this is the only place journeyLoaderLiveData is cleared
                    // on success.
                    model.journeyLoaderLiveData.postValue(false)
                }
            } else {
                // A non-200 body clears loadingLiveData, not journeyLoaderLiveData.
                model.loadingLiveData.postValue(false)
            }
        }
        // A failure clears loadingLiveData only; no error handler is called here.
        w.onFail = {
            model.loadingLiveData.postValue(false)
        }
    }
}
