/*
 * Handles the nudge or alert response. For a limit_check response outside the extend-lease flow,
 * it shows a limiting info bottom sheet wired to LimitingFlowListener. Any other response books a
 * lease for the selected plan duration. A null pair is ignored.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.os.Bundle
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.popups.LimitingLTRInfoBottomSheet

class WynnPlanSelectionFragmentInitObserversClosure4(
    private val fragment: WynnPlanSelectionFragment
) : (Pair<String, LtrNudgeAlertResponse>?) -> Unit {

    override fun invoke(response: Pair<String, LtrNudgeAlertResponse>?) {
        if (response != null) {
            if (response.second != null && response.first == "limit_check" && !fragment.isForExtendLease) {
                val limitingLTRInfoBottomSheet = LimitingLTRInfoBottomSheet()
                limitingLTRInfoBottomSheet.listener = LimitingFlowListener(fragment)
                val bundle = Bundle()
                // The bottom sheet reads the response back from its arguments under this key.
                bundle.putParcelable("LTR_NUDGE_OR_ALERT_RESPONSE", response.second)
                limitingLTRInfoBottomSheet.arguments = bundle
                limitingLTRInfoBottomSheet.setStyle(0, R.style.dialog_frament_theme)
                // showNow adds the sheet to the child fragment manager at once, tagged with its
                // class name.
                limitingLTRInfoBottomSheet.showNow(
                    fragment.childFragmentManager,
                    LimitingLTRInfoBottomSheet::class.java.name
                )
            } else {
                // Nothing is booked when no plan duration is selected. Missing fields fall back to
                // 3, 0 and 0; the plan's bikeCategory feeds bookingType, and its bikeGroupId feeds
                // bikeCategory.
                fragment.selectedPlanDuration?.let {
                    fragment.viewModel.bookLease(
                        location = LocationHelper.getInstance().latLng,
                        bookingType = it.bikeCategory ?: 3,
                        bikeCategory = it.bikeGroupId ?: 0,
                        planId = it.planId ?: 0
                    )
                }
            }
        }
    }
}
