/*
 * Opens the rate-experience bottom sheet when a FeedbackResponseModel arrives. Any other value is
 * ignored. The sheet receives the feedback details, the current lease status and the nudge info as
 * parcelables, plus the reservation's bike group and category. Two listener objects are attached
 * that carry this fragment, so the sheet's events come back to the map screen.
 */
package app.talvelor.bike.ui.ltr.fragments

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.talvelor.bike.R
import app.talvelor.bike.models.FeedbackResponseModel
import app.talvelor.bike.ui.rateExperience.fragments.RateExperienceBSFragment

/**
 * Feedback details of a rating (types 2 and 3) arrived: the rate-experience sheet opens with them,
 * the lease and the nudge info, telling the screen when it is dismissed or rated.
 */
internal class LtrJourneyMapFragmentInitObserverClosure52(private val fragment: LtrJourneyMapFragment) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val feedbackDetails = data as? FeedbackResponseModel ?: return
        val tag = RateExperienceBSFragment::class.java.name
        // The tag is the sheet's class name, so a repeated emission while a sheet is still
        // attached is dropped instead of stacking a second sheet.
        if (fragment.childFragmentManager.findFragmentByTag(tag) != null) return
        val reservation = fragment.leaseStatus?.reservationDetailsModel
        val sheet = RateExperienceBSFragment()
        sheet.arguments = Bundle().apply {
            putParcelable("FEEDBACK_DETAILS", feedbackDetails)
            putParcelable("LEASE_STATUS_RESPONSE", fragment.leaseStatus)
            putParcelable("LTR_NUDGE_INFO_RESPONSE", fragment.nudgeInfo)
            // Without a reservation, the bike group and category are both sent as 0 rather than
            // left out of the bundle.
            putInt("BIKE_GROUP", reservation?.bikeGroup ?: 0)
            putInt("VEHICLE_CATEGORY", reservation?.bikeCategory ?: 0)
        }
        sheet.dismissListener = LtrJourneyMapFragmentInitObserverClosure52x1x1(fragment)
        sheet.rateExperienceListener = LtrJourneyMapFragmentInitObserverClosure52x1x2(fragment)
        sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_frament_theme)
        sheet.show(fragment.childFragmentManager, tag)
    }
}
