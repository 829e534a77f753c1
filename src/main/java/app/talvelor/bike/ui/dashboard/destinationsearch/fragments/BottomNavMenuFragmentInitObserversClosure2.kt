/*
 * Handles each lease status response for the bottom navigation menu fragment. It stops the loader,
 * keeps the response on the fragment and saves any non-null response to secure preferences. Then,
 * on the main dispatcher, it checks the reservation status. For the status that triggers rating,
 * it asks the hosting lease activity to fetch the status again and shows a rating dialog. The
 * dialog's arguments come from the stored lease status and its ids from the stored user. Finally,
 * an LtrBaseActivity host is told about the response.
 */
package app.talvelor.bike.ui.dashboard.destinationsearch.fragments

import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import app.talvelor.bike.R
import app.talvelor.bike.appConstants.AppConstants
import app.talvelor.bike.interfaces.RateListener
import app.talvelor.bike.lease.LeaseBaseActivity
import app.talvelor.bike.lease.models.LeaseStatusResponse
import app.talvelor.bike.ui.dialog.RateYourRideDialog
import app.talvelor.bike.ui.ltr.LtrBaseActivity
import app.talvelor.bike.util.LocalStorage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function1

internal class BottomNavMenuFragmentInitObserversClosure2(private val fragment: BottomNavMenuFragment) :
    Function1<LeaseStatusResponse?, Unit> {
    override fun invoke(response: LeaseStatusResponse?) {
        fragment.hideLoader()
        // Stored even when null, so a null response clears the fragment's earlier status, while
        // the secure preferences are left untouched.
        fragment.leaseStatus = response
        response?.let {
            fragment.securePrefs?.saveLeaseStatus(it)
        }
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.hideLoader()
            // A finished reservation asks the user to rate the ride
            if (fragment.leaseStatus?.reservationDetailsModel?.status == "NA") {
                (fragment.activity as LeaseBaseActivity).fetchLeaseStatus()
                val rateYourRideDialog = RateYourRideDialog()
                rateYourRideDialog.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.dialog_frament_theme
                )
                // Missing values fall back to 0: a status without bikeGroup or orderId sends 0 for
                // those keys, and ratingValue always starts at 0.
                val bundle = Bundle()
                bundle.putInt("ratingValue", 0)
                bundle.putInt("bikeGroup", fragment.leaseStatus?.bikeGroup ?: 0)
                // True only when the reservation's bike category equals
                // AppConstants.BikeCategory.Miracle.id.
                bundle.putBoolean(
                    "isEvRide",
                    fragment.leaseStatus?.reservationDetailsModel?.bikeCategory == AppConstants.BikeCategory.Miracle.id
                )
                bundle.putBoolean("isPriveJourney", true)
                bundle.putInt(
                    "order_id",
                    fragment.leaseStatus?.reservationDetailsModel?.orderId ?: 0
                )
                rateYourRideDialog.arguments = bundle
                val rl: RateListener = object : RateListener {
                    // Closing the rating leaves the menu as it is.
                    override fun onBackPressed() {}
                }
                // The dialog is not yet shown here, so the fragment's context is used. Without a
                // stored user the dialog keeps its default ids.
                val user = LocalStorage.getInstance(fragment.requireContext()).user
                if (user != null) {
                    rateYourRideDialog.bikeId = user.bikeId
                    rateYourRideDialog.rideId = user.journeyId
                }
                rateYourRideDialog.listener = rl
                // Using the child fragment manager ties the dialog to this fragment rather than to
                // the activity.
                rateYourRideDialog.show(
                    fragment.childFragmentManager,
                    "Rate Your Ride"
                )
            }
            // Runs whether or not the rating dialog was shown, and passes the raw response, which
            // may be null.
            if (fragment.requireActivity() is LtrBaseActivity)
                (fragment.requireActivity() as LtrBaseActivity).onLeaseStatusUpdated(response)
        }

    }
}
