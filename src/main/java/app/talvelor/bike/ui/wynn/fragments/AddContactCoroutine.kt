/*
 * Shares the bike key with a manually typed contact.
 */
package app.talvelor.bike.ui.wynn.fragments

import app.talvelor.bike.util.LocalStorage

internal fun MyWynnFragment.addManualContact(userName: String, phoneNumber: String) {
    // A missing bike name becomes an empty string, and no active reservation passes a null ID.
    grantAccessToUser(userName, phoneNumber, myWynn?.bike_name ?: "", myWynn,
        LocalStorage.getInstance(requireContext()).activeReservation?.reservationDetails?.reservationID)
}
