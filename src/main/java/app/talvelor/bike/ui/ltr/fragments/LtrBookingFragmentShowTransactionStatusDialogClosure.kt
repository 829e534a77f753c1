/*
 * Listener for the transaction status dialog. OK closes the dialog and leaves the screen through a
 * back press. Retry closes it and, only while LTR is active, resubmits the estimate with the
 * current plan, vehicle, slider days and location.
 */
package app.talvelor.bike.ui.ltr.fragments

import app.talvelor.bike.interfaces.TransactionDialogDismissListener
import app.talvelor.bike.ui.dialog.TransactionStatusDialog
import app.talvelor.bike.ui.locationService.LocationHelper

class LtrBookingFragmentShowTransactionStatusDialogClosure(
    val dialog: TransactionStatusDialog,
    val fragment: LtrBookingFragment
) :
    TransactionDialogDismissListener {
    override fun onOkClick() {
        dialog.dismiss()
        fragment.requireActivity().onBackPressed()
    }

    override fun onRetryClick() {
        dialog.dismiss()
        // With LTR inactive, Retry only dismisses the dialog.
        if (fragment.isLtrActive) {
            val latLng = LocationHelper.getInstance().getLatLng()
            fragment.onboardingViewModel.submitEstimate(
                fragment.selectedPlanId,
                fragment.selectedVehicleId,
                fragment.binding?.daysSlider?.value?.toInt() ?: 0,
                latLng
            )
        }
    }
}
