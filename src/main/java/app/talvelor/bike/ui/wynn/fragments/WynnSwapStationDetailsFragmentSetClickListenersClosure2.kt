/*
 * Click handler for the main action. It picks the first matching case from the fragment's current
 * tokenStatus.
 */
package app.talvelor.bike.ui.wynn.fragments

import android.view.View

internal class WynnSwapStationDetailsFragmentSetClickListenersClosure2(private val fragment: WynnSwapStationDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        when {
            // For a checked-in token, lockVehicle gets "LOCKE_VEHICLE" when lockRequested is
            // exactly true, and "SEAT_OPEN" when it is false or null.
            fragment.tokenStatus?.checked_in_status == true -> {
                if (fragment.lockRequested == true) {
                    fragment.lockVehicle("LOCKE_VEHICLE")
                } else {
                    fragment.lockVehicle("SEAT_OPEN")
                }
            }

            // If tokenStatus is null, null != 0L is true but cta_action == "checkin" is false. A
            // missing status therefore falls through to onSheetPrevious.
            fragment.tokenStatus?.token_id != 0L && fragment.tokenStatus?.cta_action == "checkin" -> fragment.swapStationViewModel().performTokenAction(
                fragment.tokenStatus?.token_id
                    ?: 0L, "checkin", fragment.reservationDetails?.bikeDetails?.bike_name
            )

            else -> fragment.sheetCallback.onSheetPrevious()
        }

    }
}
