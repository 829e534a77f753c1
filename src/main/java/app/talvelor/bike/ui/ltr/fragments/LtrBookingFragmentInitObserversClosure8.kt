/*
 * Reacts to a pair from an observer on the booking fragment, whose first item is a check key and
 * second an optional nudge or alert response. It picks one of three outcomes in order: a limiting
 * info bottom sheet, the traffic rules dialog, or an estimate submission. The first two run only
 * while outer.isLtrActive is false, and each returns early, so submission happens only when LTR is
 * active. A null pair does nothing.
 */
package app.talvelor.bike.ui.ltr.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.lease.models.LtrNudgeAlertResponse
import app.talvelor.bike.ui.dialog.TrafficRulesDialogFragment
import app.talvelor.bike.ui.locationService.LocationHelper
import app.talvelor.bike.ui.ltr.popups.LimitingLTRInfoBottomSheet
import kotlin.jvm.internal.Lambda

// Shows the limit sheet or the traffic rules dialog, or submits the estimate once LTR is active.
internal class LtrBookingFragmentInitObserversClosure8(
    private val outer: LtrBookingFragment
) :
    Lambda<Unit>(1),
    Function1<Pair<String, LtrNudgeAlertResponse?>?, Unit> {
    override fun invoke(pair: Pair<String, LtrNudgeAlertResponse?>?) {
        pair?.let {
            // Example: ("limit_check", response) with LTR inactive shows the sheet, while
            // ("limit_check", null) or any other key with LTR inactive falls through to the
            // traffic rules dialog.
            if (pair.second != null && pair.first == "limit_check" && !outer.isLtrActive) {
                LimitingLTRInfoBottomSheet()
                    .apply {
                        // The sheet reports back through a listener bound to the same fragment.
                        listener = LtrBookingFragmentInitObserversClosure8x1x1(outer)
                        arguments = bundleOf(
                            "LTR_NUDGE_OR_ALERT_RESPONSE" to pair.second
                        )
                        setStyle(
                            DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme
                        )
                        // showNow commits at once, so the sheet is attached before invoke returns,
                        // and the class name serves as the fragment tag.
                        showNow(outer.childFragmentManager, LimitingLTRInfoBottomSheet::class.java.name)
                    }
                return
            }
            if (!outer.isLtrActive) {
                // A new dialog is built only when a traffic rules response is cached; otherwise
                // the dialog already stored on the fragment is shown, and the !! accesses below
                // require one of the two to exist.
                outer.trafficRulesResponse?.let {
                    outer.trafficRulesDialog =
                        TrafficRulesDialogFragment().apply {
                            arguments = bundleOf("TRAFFIC_RULES_RESPONSE" to it)
                        }
                }
                outer.trafficRulesDialog!!.isCancelable = false
                // The fragment receives the dialog's callbacks, and with isCancelable false the
                // dialog cannot be dismissed by back press or an outside touch.
                outer.trafficRulesDialog!!.listener = outer
                outer.trafficRulesDialog!!.show(
                    outer.childFragmentManager,
                    TrafficRulesDialogFragment::class.java.name
                )
                return
            }

            val latLng = LocationHelper.getInstance().getLatLng()
            // The duration is the slider value truncated to whole days, so 14.7 becomes 14, or 0
            // when the binding is gone.
            outer.onboardingViewModel.submitEstimate(
                outer.selectedPlanId,
                outer.selectedVehicleId,
                outer.binding?.daysSlider?.value?.toInt() ?: 0,
                latLng
            )
        }
    }
}
