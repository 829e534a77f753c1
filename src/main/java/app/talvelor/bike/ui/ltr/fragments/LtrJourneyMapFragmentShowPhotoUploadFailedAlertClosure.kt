package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.popups.YCPhotoUploadAlertDialog

/**
 * The buttons of the "photo upload failed" popup: "try_again" asks for the photos of the request
 * again; "skip" tells the server no photos come, then the request goes ahead as when photos are
 * not required.
 */
class LtrJourneyMapFragmentShowPhotoUploadFailedAlertClosure(
    private val fragment: LtrJourneyMapFragment,
    private val requestId: Long,
    private val request: String,
    private val bikeNumber: String
) : (Pair<YCPhotoUploadAlertDialog.ClickType, String>) -> Unit {

    override fun invoke(click: Pair<YCPhotoUploadAlertDialog.ClickType, String>) {
        fragment.photoUploadDialog?.dismiss()
        when (click.second) {
            "try_again" -> fragment.requestVehiclePhoto(requestId, request, bikeNumber)
            "skip" -> {
                fragment.photoFlowStatus = "photo_skipped"
                fragment.viewModel.sendEmptyPhotosForSkipFlow(
                    requestId,
                    fragment.leaseStatusResponse?.reservationDetailsModel?.orderId
                ) {
                    when (request) {
                        AppConstants.VehiclePhotoRequestName.END_PLAN.name -> fragment.viewModel.confirmLeaseEnd(
                            requestId,
                            LocationHelper.getInstance().latLng,
                            fragment.billingTypeId
                        )
                        AppConstants.VehiclePhotoRequestName.BIKE_DROP.name -> fragment.endJourney(true)
                        else -> fragment.openDefaultFlow(bikeNumber)
                    }
                }
            }
        }
    }
}
