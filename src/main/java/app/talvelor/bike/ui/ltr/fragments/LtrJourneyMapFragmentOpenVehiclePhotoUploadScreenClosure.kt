/*
 * Handles the result of fetching bike photo views and picks the next step of the photo flow. If
 * photo upload is enabled and the upload URL is an empty string, it shows a "Photo upload failed"
 * popup. If it is enabled with any other URL, it starts VehiclePhotosActivity through the
 * fragment's launcher. If it is disabled, it records photo_not_required and continues according to
 * the request name. On failure it clears the loading state and shows a toast. All shared state
 * (dialog, flow status, launchers, lease data) lives on the fragment.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.content.Intent
import android.os.Bundle
import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.models.endRideShared.EndRideNotAllowedPopupDetails
import app.talvelor.bike.models.ltrPhotoUpload.BikePhotoViewsResponse
import app.talvelor.bike.ui.dashboard.destinationsearch.fragments.bottomsheets.EndRideNotAllowedAlertDialog
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.photouplaod.VehiclePhotosActivity
import app.talvelor.bike.ui.ltr.popups.YCPhotoUploadAlertDialog
import com.moengage.core.internal.utils.CoreUtils

class LtrJourneyMapFragmentOpenVehiclePhotoUploadScreenClosure(
    private val fragment: LtrJourneyMapFragment,
    private val request: String,
    private val requestId: Long,
    private val bikeNumber: String
) : (Result<BikePhotoViewsResponse?>) -> Unit {

    override fun invoke(result: Result<BikePhotoViewsResponse?>) {
        result.onSuccess { response ->
            if (response?.isEnabled == true) {
                // A null uploadUrl does not count as empty here, because isEmpty() == true holds
                // only for a non-null empty string. A null URL therefore falls through to
                // launching VehiclePhotosActivity.
                if (response.uploadUrl?.isEmpty() == true) {
                    // The loading indicator is cleared on this branch, but not on the activity
                    // branch below, which hands control to another screen.
                    fragment.viewModel.loadingLiveData.postValue(false)
                    // The dialog is kept on the fragment, and its callback gets the same
                    // requestId, request and bikeNumber that this closure was built with.
                    fragment.photoUploadDialog = YCPhotoUploadAlertDialog(
                        LtrJourneyMapFragmentShowPhotoUploadFailedAlertClosure(fragment, requestId, request, bikeNumber)
                    )
                    val details = EndRideNotAllowedPopupDetails(
                        "Photo upload failed",
                        "#1D1D1D",
                        "Clicking photos help you avoid damage penalty",
                        "#6B6B6B",
                        "Skip",
                        "Try again",
                        null,
                        false,
                        "#FFFFFF",
                        "#FFFFFF",
                        null,
                        "#414141",
                        "#277DF1",
                        "skip",
                        "try_again",
                        null
                    )
                    fragment.photoUploadDialog?.let { dialog ->
                        val bundle = Bundle()
                        // The popup details reach the dialog as a Parcelable argument under
                        // "POP_DETAILS". They are set before showNow so they are in place when the
                        // dialog is created.
                        bundle.putParcelable("POP_DETAILS", details)
                        dialog.arguments = bundle
                    }
                    fragment.photoUploadDialog?.setStyle(0, R.style.dialog_frament_theme)
                    // showNow commits the transaction synchronously, so the dialog is attached by
                    // the time this call returns.
                    fragment.photoUploadDialog?.showNow(
                        fragment.childFragmentManager,
                        EndRideNotAllowedAlertDialog::class.java.name
                    )
                } else {
                    // The flow status is set to photo_required before the activity starts, so the
                    // launcher's result handling sees it.
                    fragment.photoFlowStatus = "photo_required"
                    val intent = Intent(fragment.requireContext(), VehiclePhotosActivity::class.java).apply {
                        putExtra("VEHICLE_PHOTOS_RESPONSE", response)
                        putExtra("REQUEST_ID", requestId)
                        // Missing lease data falls back to an empty reservation id and a billing
                        // type of 1.
                        putExtra("RESERVATION_ID", fragment.leaseStatusResponse?.reservationDetailsModel?.orderId?.toString() ?: "")
                        putExtra("BILLING_TYPE_ID", fragment.leaseStatusResponse?.reservationDetailsModel?.billingTypeId ?: 1)
                        putExtra("BIKE_NAME", bikeNumber)
                        putExtra("VEHICLE_PHOTO_REQUEST", request)
                    }
                    // The outcome comes back through the fragment's vehiclePhotosLauncher
                    // callback, not through this closure.
                    fragment.vehiclePhotosLauncher.launch(intent)
                }
            } else {
                fragment.photoFlowStatus = "photo_not_required"
                // request is compared with enum constant names, so it must match exactly, for
                // example "END_PLAN" or "BIKE_DROP".
                if (request == AppConstants.VehiclePhotoRequestName.END_PLAN.name) {
                    // The END_PLAN request id is the assessment request of the lease end.
                    fragment.viewModel.confirmLeaseEnd(
                        requestId,
                        LocationHelper.getInstance().latLng,
                        fragment.billingTypeId
                    )
                } else if (request == AppConstants.VehiclePhotoRequestName.BIKE_DROP.name) {
                    // Loading is cleared here before ending the journey. The END_PLAN branch
                    // leaves loading on while confirmLeaseEnd runs.
                    fragment.viewModel.loadingLiveData.postValue(false)
                    fragment.endJourney(true)
                } else {
                    // Any other request name, including one matching neither constant, goes to the
                    // default flow for this bike.
                    fragment.openDefaultFlow(bikeNumber)
                }
            }
        }
        // Result holds either a value or an exception, so only one of the onSuccess block and this
        // block runs. If the exception message is null, loading is still cleared but no toast
        // appears.
        result.exceptionOrNull()?.let {
            fragment.viewModel.loadingLiveData.postValue(false)
            it.message?.let { msg -> CoreUtils.showToast(fragment.requireContext(), msg) }
        }
    }
}
