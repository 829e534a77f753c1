/*
 * Acts on clicks from the vehicle swap sheet, keyed by an event string. "cancel" sends a cancel
 * request for the in-app notification's request id. When that succeeds, it refetches the lease
 * status and, once that also succeeds, refreshes the journey screen. "dismiss" only closes the
 * bottom sheet. The loader is shown around the cancel call alone, and both network failures
 * surface only as a toast.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.customView.tooltip.CommonUtils
import app.talvelor.bike.models.requestObjects.LatLngRequest
import app.talvelor.bike.ui.locationService.LocationHelper
import com.moengage.core.internal.utils.CoreUtils

class LtrJourneyMapFragmentCancelVehicleSwapClosure(
    private val fragment: LtrJourneyMapFragment
) : (String) -> Unit {
    override fun invoke(clickEvent: String) {
        // Any string other than the two below is ignored.
        when (clickEvent) {
            "cancel" -> {
                // If the nudge model, its notification data or the request id is null, nothing
                // happens and the loader is never shown.
                fragment.ltrNudgeAndInfoModel?.in_app_notification_data?.request_id?.let { id ->
                    fragment.viewModel.showLoader.postValue(true)
                    fragment.viewModel
                        .cancelVehicleSwapRequest(requestId = id) { vehicleSwapResp ->
                            fragment.viewModel.showLoader.postValue(false)
                            // The loader was already cleared above this branch, so it is hidden on
                            // success and on failure alike.
                            vehicleSwapResp.onSuccess {
                                val req = LatLngRequest()
                                // Only longitude is set on the request. It comes from latLngFor,
                                // given the request and LocationHelper's current latitude.
                                req.longitude = CommonUtils.latLngFor(
                                    req,
                                    LocationHelper.getInstance().latLng.latitude
                                ).longitude
                                req.billingTypeId = fragment.billingTypeId
                                // The loader is not shown again for this second call.
                                fragment.viewModel.fetchLeaseStatusV2(req, false, false) { resp ->
                                    resp.onSuccess {
                                        // On success the fragment's lease-status handler runs
                                        // first, then the journey UI is redrawn with true.
                                        fragment.onLeaseStatusRefreshed()
                                        fragment.refreshJourneyUi(true)
                                    }
                                    resp.onFailure {
                                        // A failure with a null message produces no toast.
                                        it.message?.let { msg ->
                                            CoreUtils.showToast(fragment.requireContext(), msg)
                                        }
                                    }
                                }
                            }
                            // onSuccess and onFailure are chained on the same Result, so exactly
                            // one of the two blocks runs.
                            vehicleSwapResp.onFailure {
                                it.message?.let { msg ->
                                    CoreUtils.showToast(fragment.requireContext(), msg)
                                }
                            }
                        }
                }
            }
            "dismiss" -> {
                // Safe call, so nothing happens if no swap sheet is currently held.
                fragment.vehicleSwapBottomSheet?.dismiss()
            }
        }
    }
}
