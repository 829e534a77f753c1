package app.talvelor.bike.ui.ltr.fragments

import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.ui.ltr.popups.VehicleSwapFeedbackBottomSheet

/**
 * The swap check asks for the vehicle swap feedback (showVehicleSwapFeedbackPopup): the feedback
 * sheet opens once, for the lease's vehicle group.
 */
internal class LtrJourneyMapFragmentInitObserverClosure10(private val fragment: LtrJourneyMapFragment) : (Boolean?) -> Unit {
    override fun invoke(show: Boolean?) {
        if (show != true) return
        val tag = VehicleSwapFeedbackBottomSheet::class.java.name
        if (fragment.childFragmentManager.findFragmentByTag(tag) != null) return
        val sheet = VehicleSwapFeedbackBottomSheet()
        sheet.activityCallback = fragment.activityCallback
        sheet.bikeGroup = fragment.leaseStatus?.reservationDetailsModel?.bikeGroup
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        sheet.show(fragment.childFragmentManager, tag)
    }
}
